/*
 * Dagger factory that builds a TransactionViewModel from a repository provider and a preferences
 * provider.
 */
package org.fennora.justexpenses.features.transaction;

import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransactionViewModel_Factory implements Factory {
    public final Provider repoProvider;
    public final Provider preferencesProvider;

    public TransactionViewModel_Factory(Provider repo, Provider preferences) {
        this.repoProvider = repo;
        this.preferencesProvider = preferences;
    }

    @Override
    public final Object get() {
        return new TransactionViewModel((TransactionRepo) this.repoProvider.get(),
                (AppPreferences) this.preferencesProvider.get());
    }
}
