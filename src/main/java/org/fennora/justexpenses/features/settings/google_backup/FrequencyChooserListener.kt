package org.fennora.justexpenses.features.settings.google_backup

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import org.fennora.justexpenses.features.shared.single_choice.SingleChoiceBottomSheet
import timber.log.Timber

class FrequencyChooserListener(
    private val fragment: AutoBackupFragment
) : SingleChoiceBottomSheet.OnItemChosenListener {
    /**
     * Index 0 stores -1 and stops periodic backups. Index n above 0 stores n - 1, so 1, 2 and 3
     * store 0, 1 and 2.
     */
    override fun onItemChosen(sheetId: Int, index: Int) {
        val viewModel = fragment.viewModel
        val context = fragment.requireContext()
        // Setting the LiveData updates the frequency label through the fragment's observer.
        viewModel.backupFrequency.value = index
        val preferences = viewModel.preferences.preferenceManager

        when (index) {
            0 -> {
                preferences.saveInt(
                    "pref_drive_backup_frequency",
                    -1
                )
                val workManager = WorkManager.getInstance(context)
                workManager.cancelUniqueWork(AutoBackupFragment.DRIVE_AUTO_BACKUP)
            }

            else -> {
                preferences.saveInt(
                    "pref_drive_backup_frequency",
                    index - 1
                )
                val workManager = WorkManager.getInstance(context)
                // The existing schedule is cancelled before the new request is enqueued under the
                // same name.
                workManager.cancelUniqueWork(AutoBackupFragment.DRIVE_AUTO_BACKUP)

                // Reads back the value just written. 0 gives 1 day, 1 gives 7 days, and any other
                // value gives 30 days.
                val interval = when (
                    preferences.preferences.getInt(
                        "pref_drive_backup_frequency",
                        -1
                    )
                ) {
                    0 -> 1L // day
                    1 -> 7L // week
                    else -> {
                        30L
                    } // month, approximately
                }

                // Backups run only while a network connection is available.
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

                //Periodic work request
                val request = PeriodicWorkRequestBuilder<AutoBackupWorker>(
                    interval,
                    TimeUnit.DAYS
                )
                    .setConstraints(constraints)
                    .addTag(AutoBackupFragment.DRIVE_AUTO_BACKUP)
                    .setBackoffCriteria(
                        BackoffPolicy.EXPONENTIAL,
                        30L,
                        TimeUnit.MINUTES,
                    )
                    .build()

                // It is recommended to enqueue PeriodicWorkRequest objects with unique names
                // to make sure there is only one pending instance of work.
                // For the unique version of enqueue(), you specify a unique work name to use,
                // and a conflict resolution policy in case there is an existing pending work.
                workManager.enqueueUniquePeriodicWork(
                    AutoBackupFragment.DRIVE_AUTO_BACKUP,
                    ExistingPeriodicWorkPolicy.UPDATE, // Existing Periodic Work policy
                    request
                )
                Timber.d("Auto backup work scheduled")
            }
        }
    }
}
