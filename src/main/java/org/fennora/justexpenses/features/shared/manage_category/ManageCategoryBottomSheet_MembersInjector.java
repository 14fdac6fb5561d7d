/*
 * Declares an empty final class with no members.
 */
package org.fennora.justexpenses.features.shared.manage_category;

public final class ManageCategoryBottomSheet_MembersInjector {
}
