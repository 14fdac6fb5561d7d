/*
 * Declares an empty final class with no fields or injection methods.
 */
package org.fennora.justexpenses.features.shared.amount_range;

public final class AmountRangeBottomSheet_MembersInjector {
}
