/*
 * Creates ViewModels from a map of class keys to Providers, so the lifecycle framework can ask for
 * any bound ViewModel by its class.
 */
package org.fennora.justexpenses.app.viewmodel;

import java.util.Map;
import java.util.Set;

import androidx.annotation.NonNull;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import javax.inject.Provider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
	@NonNull
	public final Map creators;

	public ViewModelFactory(@NonNull Map creators) {
		this.creators = creators;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final ViewModel create(@NonNull Class cls) {
		// Keys are compared with equals, so only the exact class matches; a subclass or superclass
		// key is skipped, and each match asks its Provider anew.
		for (Map.Entry entry : (Set<Map.Entry>) creators.entrySet()) {
			Class key = (Class) entry.getKey();
			Provider value = (Provider) entry.getValue();
			if (key.equals(cls)) return (ViewModel) value.get();
		}
		// Reached when no key equals cls, including when the map is empty.
		throw new IllegalArgumentException("ViewModel class not bound, check ViewModelModule");
	}

	@Override
	public final ViewModel create(
			@NonNull Class modelClass,
			@NonNull CreationExtras extras) {
		// The extras are ignored, so creation depends only on the class.
		return create(modelClass);
	}

}
