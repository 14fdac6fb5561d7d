/*
 * Supplies the AppDatabase for the Application that the injected provider gives.
 */
package org.fennora.justexpenses.app.storage;

import android.app.Application;

import org.fennora.justexpenses.app.storage.db.AppDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StorageModule_Companion_ProvideDatabaseFactory implements Factory {
  public final Provider provider;

  public StorageModule_Companion_ProvideDatabaseFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    Application application = (Application) provider.get();
    // The database comes from AppDatabase.Companion.getInstance, not a constructor, so whether
    // calls share one instance is decided there.
    return AppDatabase.Companion.getInstance(application);
  }
}
