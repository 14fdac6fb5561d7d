/*
 * Builds AppPreferences on top of an AppPreferenceManager obtained from the injected provider.
 */
package org.fennora.justexpenses.app.storage;

import java.util.Objects;

import org.fennora.justexpenses.app.storage.shared.AppPreferenceManager;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StorageModule_Companion_ProvideAppPreferencesFactory implements Factory {
  public final Provider provider;

  public StorageModule_Companion_ProvideAppPreferencesFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    // Every get call creates a new AppPreferences; a null manager from the provider throws
    // NullPointerException before construction.
    return new AppPreferences(Objects.requireNonNull((AppPreferenceManager) provider.get()));
  }
}
