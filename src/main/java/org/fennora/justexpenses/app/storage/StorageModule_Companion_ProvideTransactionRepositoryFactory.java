/*
 * Supplies the transaction repository by returning what the injected provider gives, cast to
 * TransactionRepoImpl.
 */
package org.fennora.justexpenses.app.storage;

import org.fennora.justexpenses.app.storage.db.repos.TransactionRepoImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StorageModule_Companion_ProvideTransactionRepositoryFactory implements Factory {
  public final Provider provider;

  public StorageModule_Companion_ProvideTransactionRepositoryFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    // Nothing new is built here; a provider value of another type throws ClassCastException.
    TransactionRepoImpl impl = (TransactionRepoImpl) provider.get();
    return impl;
  }
}
