package org.fennora.justexpenses.features.settings.reminder;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.work.WorkManager;

import java.time.LocalTime;
import java.util.Objects;

import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.viewmodel.DisposableViewModel;

public final class DailyReminderViewModel extends DisposableViewModel {

	public String message;

	public AppPreferences preferences;
	public MutableLiveData<Object> enabledState;

	public MutableLiveData<Object> savedEnabled;
	public MutableLiveData<Object> savedTime;
	public MutableLiveData<Object> savedMessage;

	// Marks whether the edited values differ from the stored reminder settings
	public final void updateHasChanges() {
		// True when any value differs from storage. The message check uses the message field
		// rather than savedMessage, and falls back to the preset when no message is stored.
		this.enabledState.setValue(!Objects.equals(this.savedEnabled.getValue(), this.preferences.isReminderEnabled()) || !Objects.equals(this.savedTime.getValue(), this.preferences.getReminderTime()) || !Objects.equals(this.message, this.preferences.getReminderMessage()));
	}

	/**
	 * Stores the edited values; an enabled reminder is scheduled for its next time, a disabled
	 * one has its pending work cancelled.
	 */
	public final void save(Context context) {
		boolean enabled = (Boolean) savedEnabled.getValue();
		LocalTime time = (LocalTime) savedTime.getValue();
		preferences.setReminderEnabled(enabled);
		preferences.setReminderTime(time);
		preferences.setReminderMessage(message);
		if (enabled) {
			ReminderHelper.Companion.schedule(context, time);
		} else {
			WorkManager.getInstance(context).cancelUniqueWork("ReminderWorker");
		}
	}
}
