/*
 * Declares no fields or methods; its only constructor takes nothing and does nothing.
 */
package org.fennora.justexpenses.app.storage.db.repos;

public final class TransactionRepoImpl_MembersInjector {
    public TransactionRepoImpl_MembersInjector() {
    }
}
