/*
 * Builds a new DailyReminderViewModel on each get call, taking AppPreferences from the provider.
 * It seeds savedEnabled, savedTime and savedMessage from the stored reminder settings.
 * enabledState starts false and message starts empty, and then updateHasChanges runs once.
 */
package org.fennora.justexpenses.features.settings.reminder;

import java.util.Objects;

import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import androidx.lifecycle.MutableLiveData;

import javax.inject.Provider;

import unnamed.EventSource;

public final class DailyReminderViewModel_Factory implements EventSource {
	@Override
	public final Object get() {
		AppPreferences appPreferences = (AppPreferences) preferencesProvider.get();

		DailyReminderViewModel dailyReminderViewModel = new DailyReminderViewModel();

		dailyReminderViewModel.preferences = appPreferences;
		dailyReminderViewModel.enabledState = new MutableLiveData<>(Boolean.FALSE);

		{
			dailyReminderViewModel.savedEnabled = new MutableLiveData<>(appPreferences.isReminderEnabled());

			dailyReminderViewModel.savedTime = new MutableLiveData<>(appPreferences.getReminderTime());

			String message = appPreferences.getReminderMessage();
			// A null stored message stops construction with a NullPointerException before its
			// LiveData is created.
			Objects.requireNonNull(message);
			dailyReminderViewModel.savedMessage = new MutableLiveData<>(message);
		}

		dailyReminderViewModel.message = "";
		// Compares the seeded values with preferences. Enabled state and time match, so with
		// message still empty the result is true only when the stored message is non-empty.
		dailyReminderViewModel.updateHasChanges();

		return dailyReminderViewModel;
	}

	public final Provider preferencesProvider;

	public DailyReminderViewModel_Factory(Provider preferencesProvider) {
		this.preferencesProvider = preferencesProvider;
	}
}
