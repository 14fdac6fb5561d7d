package org.fennora.justexpenses.features.settings.reminder;

import org.fennora.justexpenses.app.storage.shared.AppDefaultPresets;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.viewmodel.DisposableViewModel;

import unnamed.KotlinSupport;
import unnamed.StateLiveData;

public final class DailyReminderViewModel extends DisposableViewModel {

	public String message;

	public AppPreferences preferences;
	public StateLiveData enabledState;

	public StateLiveData savedEnabled;
	public StateLiveData savedTime;
	public StateLiveData savedMessage;

	// Marks whether the edited values differ from the stored reminder settings
	public final void updateHasChanges() {
		// True when any value differs from storage. The message check uses the message field
		// rather than savedMessage, and falls back to the preset when no message is stored.
		this.enabledState.setValue(!KotlinSupport.areEqual(this.savedEnabled.getValue(), this.preferences.isReminderEnabled()) || !KotlinSupport.areEqual(this.savedTime.getValue(), this.preferences.getReminderTime()) || !KotlinSupport.areEqual(this.message, this.preferences.manager.sharedPreferences.getString("pref_reminder_message", AppDefaultPresets.reminderMessage)));
	}
}
