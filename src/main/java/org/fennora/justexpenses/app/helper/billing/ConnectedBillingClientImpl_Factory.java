/*
 * Provider-style factory that creates a billing client wrapper on each get call. It takes the
 * application and a publish subject from its two providers, casts each to its type and passes both
 * to a new instance. No instance is shared between calls.
 */
package org.fennora.justexpenses.app.helper.billing;

import android.app.Application;

import io.reactivex.subjects.PublishSubject;

import unnamed.EventSource;
import unnamed.ObservableMarker;

public final class ConnectedBillingClientImpl_Factory implements EventSource {
  public final ObservableMarker applicationProvider;

  public final ObservableMarker settingsProvider;

  public ConnectedBillingClientImpl_Factory(ObservableMarker applicationProvider,
      ObservableMarker settingsProvider) {
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    Application application = (Application) applicationProvider.get();
    // If a provider supplies an object of another type, this cast throws ClassCastException.
    PublishSubject settings = (PublishSubject) settingsProvider.get();
    return new ConnectedBillingClientImpl(application, settings);
  }
}
