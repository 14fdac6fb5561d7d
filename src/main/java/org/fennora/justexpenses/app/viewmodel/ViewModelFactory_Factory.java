package org.fennora.justexpenses.app.viewmodel;

import unnamed.InstanceFactory;
import unnamed.ProviderMap;

public final class ViewModelFactory_Factory implements InstanceFactory {
	public final ProviderMap mapProvider;

	public ViewModelFactory_Factory(ProviderMap map) {
		this.mapProvider = map;
	}

	@Override
	public final Object get() {
		// Builds a new ViewModelFactory on every call, reading the provider's map at that moment.
		return new ViewModelFactory(mapProvider.map);
	}
}
