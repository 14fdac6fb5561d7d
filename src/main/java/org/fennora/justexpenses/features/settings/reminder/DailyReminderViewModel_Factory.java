package org.fennora.justexpenses.features.settings.reminder;

import java.util.Objects;

import org.fennora.justexpenses.app.storage.shared.AppDefaultPresets;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import unnamed.EventSource;
import unnamed.ObservableMarker;
import unnamed.StateLiveData;

public final class DailyReminderViewModel_Factory implements EventSource {
	@Override
	public final Object get() {
		// The preferences are resolved on every call, so each get builds a fresh model.
		AppPreferences appPreferences = (AppPreferences) preferencesProvider.get();

		DailyReminderViewModel dailyReminderViewModel = new DailyReminderViewModel();

		dailyReminderViewModel.preferences = appPreferences;
		// Starts false and is recomputed below.
		dailyReminderViewModel.enabledState = new StateLiveData(Boolean.FALSE);

		{
			// savedEnabled and savedTime must be assigned before updateHasChanges, which reads
			// them.
			dailyReminderViewModel.savedEnabled = new StateLiveData(appPreferences.isReminderEnabled());

			dailyReminderViewModel.savedTime = new StateLiveData(appPreferences.getReminderTime());

			String message = appPreferences.manager.sharedPreferences.getString("pref_reminder_message", AppDefaultPresets.reminderMessage);
			// With a non-null default, null appears only if null is stored. This check rejects
			// that case before it reaches the live data.
			Objects.requireNonNull(message);
			dailyReminderViewModel.savedMessage = new StateLiveData(message);
		}

		// Set before updateHasChanges, which compares this field with the stored message.
		dailyReminderViewModel.message = "";
		dailyReminderViewModel.updateHasChanges();

		return dailyReminderViewModel;
	}

	public final ObservableMarker preferencesProvider;

	public DailyReminderViewModel_Factory(ObservableMarker preferencesProvider) {
		this.preferencesProvider = preferencesProvider;
	}
}
