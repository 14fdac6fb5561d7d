/*
 * Observer that unwraps each emitted Event through getContentIfNotHandled, so the read also marks
 * that Event as handled.
 */
package org.fennora.justexpenses.app.viewmodel;

import androidx.lifecycle.Observer;

public final class EventObserver<T> implements Observer {

	@Override
	@SuppressWarnings("unchecked")
	public final void onChanged(Object value) {
		// A value that is not an Event fails here with ClassCastException.
		Event<T> event = (Event<T>) value;
		T t = event.getContentIfNotHandled();
		if (t != null) {
			// fails on any content not yet handled
			throw null;
		}
	}
}
