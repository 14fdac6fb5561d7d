/*
 * Declares an empty final class with no fields or methods.
 */
package org.fennora.justexpenses.features.shared.manage_transaction;

public final class ManageTransactionBottomSheet_MembersInjector {
}
