/*
 * Supplies the CategoryDao taken from the AppDatabase that the injected provider returns.
 */
package org.fennora.justexpenses.app.storage;

import org.fennora.justexpenses.app.storage.db.AppDatabase;
import org.fennora.justexpenses.app.storage.db.dao.CategoryDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StorageModule_Companion_ProvideCategoryDaoFactory implements Factory {
  public final Provider provider;

  public StorageModule_Companion_ProvideCategoryDaoFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    // The database is fetched from the provider on every get call, and the result comes from its
    // categoryDao method.
    AppDatabase database = (AppDatabase) provider.get();
    CategoryDao result = database.categoryDao();
    // A null dao throws NullPointerException, because this provides method is not marked nullable.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
