/*
 * Declares an empty final class with no fields or methods.
 */
package org.fennora.justexpenses.features.categories;

public final class CategoriesBottomSheet_MembersInjector {
}
