/*
 * Dagger Factory that builds a new ViewModelFactory on every get, reading the creator map from the
 * given Provider at that moment.
 */
package org.fennora.justexpenses.app.viewmodel;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewModelFactory_Factory implements Factory {
	public final Provider mapProvider;

	public ViewModelFactory_Factory(Provider map) {
		this.mapProvider = map;
	}

	@Override
	public final Object get() {
		return new ViewModelFactory((Map) mapProvider.get());
	}
}
