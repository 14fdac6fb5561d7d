/*
 * Schedules one-time work that fires the reminder at the next occurrence of a wall-clock time.
 * schedule cancels pending work under the unique name, computes the delay to today's or tomorrow's
 * time, and enqueues a ReminderWorker under that name.
 */
package org.fennora.justexpenses.features.settings.reminder;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.concurrent.TimeUnit;

public final class ReminderHelper {

	public static final class Companion {

		public static void schedule(Context context, LocalTime reminderTime) {
			WorkManager workScheduler = WorkManager.getInstance(context);
			String TAG = "ReminderWorker";

			// Cancel reminder work that is still pending before scheduling it again
			boolean pending = false;
			try {
				// get blocks the calling thread until the lookup finishes; a failure is only
				// printed and scheduling continues.
				for (WorkInfo record : workScheduler.getWorkInfosForUniqueWork(TAG).get()) {
					WorkInfo.State state = record.getState();
					if (state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING) {
						pending = true;
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (pending) {
				workScheduler.cancelUniqueWork(TAG);
			}

			ZonedDateTime now = ZonedDateTime.now(ZoneId.systemDefault());
			ZonedDateTime targetTime = now.with(reminderTime);
			long initialDelay;

			// At 21:00 with a 20:00 reminder, today's target has passed, so the delay runs to
			// 20:00 tomorrow, 23 hours; at 08:00 it is 12 hours, and an equal time gives 0.
			if (now.isAfter(targetTime)) {
				ZonedDateTime nextDay = now.plusDays(1L).with(reminderTime);
				initialDelay = Duration.between(now, nextDay).toMillis();
			} else {
				initialDelay = Duration.between(now, targetTime).toMillis();
			}

			Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build();

			OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ReminderWorker.class)
					.setConstraints(constraints).setInitialDelay(initialDelay, TimeUnit.MILLISECONDS).build();
			workScheduler.enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, workRequest);
		}
	}
}
