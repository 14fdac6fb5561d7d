/*
 * Declares an empty final class with no fields or methods.
 */
package org.fennora.justexpenses.features.analitycs.category_details;

public final class CategoryTransactionListFragment_MembersInjector {

}
