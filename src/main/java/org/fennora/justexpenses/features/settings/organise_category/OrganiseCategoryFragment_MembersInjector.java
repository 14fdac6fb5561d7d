/*
 * Declares an empty injector class with no fields or methods.
 */
package org.fennora.justexpenses.features.settings.organise_category;

public final class OrganiseCategoryFragment_MembersInjector {
}
