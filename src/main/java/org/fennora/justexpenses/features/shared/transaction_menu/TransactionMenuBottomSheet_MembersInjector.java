/*
 * Class with no members; it injects nothing.
 */
package org.fennora.justexpenses.features.shared.transaction_menu;

public final class TransactionMenuBottomSheet_MembersInjector {
}
