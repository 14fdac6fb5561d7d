/*
 * Schedules a reminder as one WorkManager request, delayed until the next occurrence of a given
 * wall-clock time in the system zone. The request is both tagged and uniquely named with
 * ReminderWorker's simple class name, so cancelling by tag and the unique-work name reach the same
 * work. scheduleReminder cancels any enqueued or running reminder, computes the delay and enqueues
 * with REPLACE. Each call queues a single one-time run.
 */
package org.fennora.justexpenses.features.settings.reminder

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

class ReminderHelper {
    companion object{
        /**
         * Example: now 21:00, target 08:00; today's 08:00 is before now, so tomorrow's is used and
         * the delay is 11 hours, 39,600,000 ms. A target equal to now gives zero delay.
         */
        private fun millisUntil(targetTime: LocalTime): Long {
            val currentZonedTime = ZonedDateTime.now(ZoneId.systemDefault())
            var nextScheduledTime = currentZonedTime.with(targetTime)

            if (currentZonedTime.isAfter(nextScheduledTime)) {
                nextScheduledTime = currentZonedTime.plusDays(1).with(targetTime)
            }

            return Duration.between(currentZonedTime, nextScheduledTime).toMillis()
        }

        fun cancelReminder(context: Context) {
            WorkManager.getInstance(context).cancelAllWorkByTag(ReminderWorker::class.java.simpleName)
        }

        /**
         * Checks if a worker is already scheduled to run
         */
        fun isReminderScheduled(context: Context): Boolean {
            val workManager = WorkManager.getInstance(context)
            val workInfos = workManager.getWorkInfosByTag(ReminderWorker::class.java.simpleName)

            try {
                // get() blocks the calling thread until WorkManager answers; any failure is
                // printed and reported as not scheduled.
                return workInfos.get().any {
                    it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.RUNNING
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * Schedules the reminder worker to run at the next occurrence of the given time
         */
        fun scheduleReminder(context: Context, dailyReminderTime: LocalTime) {
            if (isReminderScheduled(context))
                cancelReminder(context)

            val millis = millisUntil(dailyReminderTime)
            // Both requirements are off, so the work runs whatever the battery or charging state.
            val constraints = Constraints.Builder()
                .setRequiresBatteryNotLow(false)
                .setRequiresCharging(false)
                .build()
            val request = OneTimeWorkRequest.Builder(ReminderWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(millis, TimeUnit.MILLISECONDS)
                .addTag(ReminderWorker::class.java.simpleName)
                .build()

            // REPLACE cancels any pending work under the same unique name before queueing this
            // request.
            WorkManager
                .getInstance(context)
                .enqueueUniqueWork(
                    ReminderWorker::class.java.simpleName,
                    ExistingWorkPolicy.REPLACE,
                    request
                )
        }
    }
}
