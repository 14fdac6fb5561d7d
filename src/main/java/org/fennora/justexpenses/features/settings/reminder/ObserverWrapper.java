/*
 * Adapts a ClickCallback to a LiveData Observer by passing each changed value to it. Equality and
 * hash code follow the wrapped callback, so two wrappers around the same callback compare equal.
 */
package org.fennora.justexpenses.features.settings.reminder;

import androidx.lifecycle.Observer;

import unnamed.BuilderHolder;
import unnamed.ClickCallback;

final class ObserverWrapper implements Observer, BuilderHolder {

	public final ClickCallback function;

	public ObserverWrapper(ClickCallback function) {
		this.function = function;
	}

	@Override
	public final ClickCallback getBuilder() {
		return function;
	}

	@Override
	public final void onChanged(Object value) {
		function.invoke(value);
	}

	@Override
	public final boolean equals(Object other) {
		return other instanceof Observer &&
				other instanceof BuilderHolder && function.equals(((BuilderHolder) other).getBuilder());
	}

	@Override
	public final int hashCode() {
		return function.hashCode();
	}
}
