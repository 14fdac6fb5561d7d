/*
 * Declares an empty class beside CategoryDetailsFragment; it holds no members.
 */
package org.fennora.justexpenses.features.analitycs.category_details;

public final class CategoryDetailsFragment_MembersInjector {}
