/*
 * Declares an empty class with no fields or methods.
 */
package org.fennora.justexpenses.features.transaction;

public final class SearchResultFragment_MembersInjector {
}
