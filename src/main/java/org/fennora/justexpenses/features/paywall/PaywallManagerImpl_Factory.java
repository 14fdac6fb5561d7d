/*
 * Builds a new PaywallManagerImpl on every get call, fetching the preferences from
 * preferencesProvider each time.
 */
package org.fennora.justexpenses.features.paywall;

import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import unnamed.EventSource;
import unnamed.ObservableMarker;

public final class PaywallManagerImpl_Factory implements EventSource {
  public final ObservableMarker preferencesProvider;

  public PaywallManagerImpl_Factory(ObservableMarker preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final Object get() {
    // The provider's result is cast to AppPreferences, so any other type throws
    // ClassCastException.
    AppPreferences preferences = (AppPreferences) preferencesProvider.get();
    return new PaywallManagerImpl(preferences);
  }
}
