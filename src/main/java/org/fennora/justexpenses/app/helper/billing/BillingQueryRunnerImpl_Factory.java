/*
 * Provider-style factory that builds a billing query runner on each get call. It takes a connected
 * billing client and the app preferences from its two providers, casts each to its type and passes
 * both to a new runner. Each call therefore yields a fresh instance.
 */
package org.fennora.justexpenses.app.helper.billing;

import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import unnamed.EventSource;
import unnamed.ObservableMarker;

public final class BillingQueryRunnerImpl_Factory implements EventSource {
  public final ObservableMarker clientProvider;

  public final ObservableMarker preferencesProvider;

  public BillingQueryRunnerImpl_Factory(ObservableMarker clientProvider,
      ObservableMarker preferencesProvider) {
    this.clientProvider = clientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final Object get() {
    // If a provider supplies an object of another type, these casts throw ClassCastException.
    ConnectedBillingClient client = (ConnectedBillingClient) clientProvider.get();
    AppPreferences preferences = (AppPreferences) preferencesProvider.get();
    return new BillingQueryRunnerImpl(client, preferences);
  }
}
