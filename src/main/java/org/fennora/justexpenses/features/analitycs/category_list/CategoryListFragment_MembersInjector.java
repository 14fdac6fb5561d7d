/*
 * Declares an empty class with no fields, constructors or methods.
 */
package org.fennora.justexpenses.features.analitycs.category_list;

public final class CategoryListFragment_MembersInjector {
}
