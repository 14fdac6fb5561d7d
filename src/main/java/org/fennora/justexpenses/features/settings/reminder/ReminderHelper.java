package org.fennora.justexpenses.features.settings.reminder;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import j$.time.Duration;
import j$.time.LocalTime;
import j$.time.ZoneId;
import j$.time.ZonedDateTime;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.BackgroundTaskExecutor;
import unnamed.Checks;
import unnamed.CollectionUtils;
import unnamed.ContentUriTriggers;
import unnamed.EmptySets;
import unnamed.ExistingPolicy;
import unnamed.KotlinSupport;
import unnamed.NetworkRequirement;
import unnamed.OneTimeRequest;
import unnamed.OneTimeRequestBuilder;
import unnamed.OperationFuture;
import unnamed.OrderedExecutor;
import unnamed.ProviderImpl;
import unnamed.QueryTask;
import unnamed.StatusQuery;
import unnamed.UniqueWorkContinuation;
import unnamed.WorkConstraints;
import unnamed.WorkInfoRecord;
import unnamed.WorkScheduler;
import unnamed.WorkState;
import unnamed.WorkUtils;

public final class ReminderHelper {

	public static final class Companion {

		/**
		 * Schedules one delayed ReminderWorker as unique work named "ReminderWorker". The worker
		 * calls this again after each run.
		 */
		public static void schedule(Context context, LocalTime reminderTime) {
			WorkScheduler workScheduler = WorkScheduler.getInstance(context);
			String TAG = "ReminderWorker";
			WorkDatabase database = workScheduler.database;
			BackgroundTaskExecutor taskExecutor = workScheduler.taskExecutor;
			StatusQuery query = new StatusQuery(8);
			OrderedExecutor executor = (OrderedExecutor) ((ProviderImpl) taskExecutor).serialExecutor;
			// The status query runs on the scheduler's serial executor.
			OperationFuture statusFuture = WorkUtils.executeAsync(executor, "loadStatusFuture", new QueryTask(5, query, database));

			// Cancel reminder work that is still pending before scheduling it again
			boolean pending = false;
			try {
				// get() blocks the caller until the query finishes. On any exception the stack
				// trace is printed and the work is treated as not pending.
				for (WorkInfoRecord record : (List<WorkInfoRecord>) statusFuture.delegate.get()) {
					WorkState state = record.state;
					if (state == WorkState.ENQUEUED || state == WorkState.RUNNING) {
						pending = true;
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (pending) {
				WorkScheduler.getInstance(context).cancelWork(TAG);
			}

			// Example: now 21:30, reminder 20:00 gives the next day at 20:00, a delay of 22.5 h
			// (81,000,000 ms). Now 18:00 gives 2 h (7,200,000 ms). An equal time gives zero.
			// Durations are measured between instants, so a daylight-saving change makes the
			// next-day delay one hour longer or shorter.
			ZonedDateTime now = ZonedDateTime.now(ZoneId.systemDefault());
			ZonedDateTime targetTime = now.with(reminderTime);
			long initialDelay;

			if (now.isAfter(targetTime)) {
				ZonedDateTime nextDay = now.plusDays(1L).with(reminderTime);
				initialDelay = Duration.between(now, nextDay).toMillis();
			} else {
				initialDelay = Duration.between(now, targetTime).toMillis();
			}

			ContentUriTriggers networkRequest = new ContentUriTriggers(null);
			LinkedHashSet triggers = new LinkedHashSet<>();
			// Content URI triggers are used only on API 24 and later. Older versions get an empty
			// set.
			Set contentTriggers = Build.VERSION.SDK_INT >= 24 ? CollectionUtils.toSet(triggers) : EmptySets.INSTANCE;
			// No network is required.
			WorkConstraints constraints = new WorkConstraints(networkRequest, NetworkRequirement.NOT_REQUIRED,
					false, false, false, false, -1L, -1L, contentTriggers);

			OneTimeRequestBuilder builder = new OneTimeRequestBuilder(0, ReminderWorker.class);
			builder.workSpec.constraints = constraints;
			builder.workSpec.initialDelay = initialDelay;
			// Rejects delays that would overflow a long when added to the current time.
			if (Long.MAX_VALUE - System.currentTimeMillis() > builder.workSpec.initialDelay) {
				OneTimeRequest workRequest = (OneTimeRequest) builder.build();

				WorkScheduler scheduler = WorkScheduler.getInstance(context);
				List requests = KotlinSupport.listOf(workRequest);
				// REPLACE means the new request replaces any existing unique work under this name.
				new UniqueWorkContinuation(scheduler, TAG, ExistingPolicy.REPLACE, requests, 0).enqueue();
				return;
			}
			// Reached only when the overflow check fails.
			Checks.illegalArgument("The given initial delay is too large and will cause an overflow!");
		}
	}
}
