/*
 * Builds an AppPreferenceManager from the Application that the injected provider supplies.
 */
package org.fennora.justexpenses.app.storage;

import android.app.Application;

import java.util.Objects;

import org.fennora.justexpenses.app.storage.shared.AppPreferenceManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StorageModule_Companion_ProvideAppPreferenceHelperFactory implements Factory {
  public final Provider provider;

  public StorageModule_Companion_ProvideAppPreferenceHelperFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    // Every get call builds a new manager; a null Application from the provider throws
    // NullPointerException before the manager is built.
    return new AppPreferenceManager(Objects.requireNonNull((Application) provider.get()));
  }
}
