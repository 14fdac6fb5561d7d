/*
 * Reschedules the daily reminder once the device finishes booting. For the boot-completed action
 * it reads the stored preferences and, if the reminder is enabled, schedules it at the stored
 * time. Any other action is only logged as an error.
 */
package org.fennora.justexpenses.features.settings.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.fennora.justexpenses.app.App;
import org.fennora.justexpenses.app.storage.shared.AppPreferenceManager;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import timber.log.Timber;

public final class ReminderBootReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			Timber.d(intent.getAction());

			AppPreferences appPreferences = new AppPreferences(new AppPreferenceManager(App.Companion.getInstance()));

			// Reschedule the reminder after a reboot, since scheduled work is tied to the running system
			if (appPreferences.isReminderEnabled()) {
				ReminderHelper.Companion.schedule(context, appPreferences.getReminderTime());
				return;
			}
			return;
		}
		Timber.e(intent.getAction());
	}

}
