package org.fennora.justexpenses.app.viewmodel;

import java.util.Map;
import java.util.Set;

import androidx.annotation.NonNull;

import unnamed.ClassRef;
import unnamed.Equality;
import unnamed.Failures;
import unnamed.InstanceProvider;
import unnamed.ModelExtras;
import unnamed.ViewModelBase;
import unnamed.ViewModelCreator;

/**
 * Creates view models from a map of class keys to instance providers.
 */
public final class ViewModelFactory implements ViewModelCreator {
	@NonNull
	public final Map creators;

	public ViewModelFactory(@NonNull Map creators) {
		this.creators = creators;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final ViewModelBase create(@NonNull Class cls) {
		// Linear scan using equality on the class, so a subclass never matches its parent's entry
		// and the first equal key wins.
		for (Map.Entry entry : (Set<Map.Entry>) creators.entrySet()) {
			Class key = (Class) entry.getKey();
			InstanceProvider value = (InstanceProvider) entry.getValue();
			if (Equality.areEqual(key, cls)) return (ViewModelBase) value.get();
		}
		// Reached only when no key equals the requested class.
		Failures.fail("ViewModel class not bound, check ViewModelModule");
		return null;
	}

	@Override
	public final ViewModelBase create(
			@NonNull Class modelClass,
			@NonNull ModelExtras extras) {
		// Extras are ignored; the result depends only on the class.
		return create(modelClass);
	}

	@Override
	public final ViewModelBase create(
			@NonNull ClassRef kClass,
			@NonNull ModelExtras extras) {
		// Unwraps the class reference to its Java class and delegates.
		return create(kClass.javaClass, extras);
	}
}
