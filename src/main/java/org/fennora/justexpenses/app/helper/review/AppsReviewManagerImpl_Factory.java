package org.fennora.justexpenses.app.helper.review;

import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new AppsReviewManagerImpl on each get() from a preferences provider
 * and a transaction repository provider.
 */
public final class AppsReviewManagerImpl_Factory implements Factory {
    public final Provider preferencesProvider;
    public final Provider transactionRepoProvider;

    /**
     * Takes preferences first and the repository second, the reverse of the constructor's order,
     * and get() swaps them back when it calls the constructor.
     */
    public AppsReviewManagerImpl_Factory(Provider observableMarker, Provider observableMarker2) {
        this.preferencesProvider = observableMarker;
        this.transactionRepoProvider = observableMarker2;
    }

    @Override
    public final Object get() {
        // Both providers are asked again on every get(), so whether the parts are shared depends
        // on how the providers are scoped.
        Object obj = this.preferencesProvider.get();
        Object obj2 = this.transactionRepoProvider.get();
        return new AppsReviewManagerImpl((TransactionRepo) obj2, (AppPreferences) obj);
    }
}
