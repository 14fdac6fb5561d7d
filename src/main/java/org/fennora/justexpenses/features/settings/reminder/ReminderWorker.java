package org.fennora.justexpenses.features.settings.reminder;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.time.LocalTime;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.App;
import org.fennora.justexpenses.app.helper.notification.NotificationHelper;

public final class ReminderWorker extends Worker {

	public final Context context;

	public ReminderWorker(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
		this.context = context;
	}

	@Override
	public final Result doWork() {
		// The notification is shown only while App.isInBackground is true. Otherwise it is skipped,
		// but the next run is still scheduled.
		if (App.isInBackground) {
			String string = context.getString(R.string.daily_reminder);
			String message = App.Companion.getInstance().getAppPreferences().getReminderMessage();
			NotificationHelper.Companion.showNotification(context, string, message);
		}

		// Schedule the next day's reminder
		LocalTime reminderTime = App.Companion.getInstance().getAppPreferences().getReminderTime();
		ReminderHelper.Companion.schedule(context, reminderTime);
		// Always reports success, so the work is never retried.
		return Result.success();
	}
}
