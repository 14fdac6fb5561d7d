/*
 * Backs up the app's data to the Google Drive app data folder as a background WorkManager job.
 * doWork needs a saved account email and an access token obtained without user interaction. It
 * then builds a Drive client, uploads a compressed snapshot of preferences, transactions and
 * categories, prunes older backups and stores the time and size of the upload in preferences. Each
 * failure is mapped to a WorkManager result: a missing email or an unexpected error fails the job,
 * while a missing token, an I/O error or an HTTP 401/403 asks for a retry.
 */
package org.fennora.justexpenses.features.settings.google_backup

import android.content.Context
import android.util.Base64
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.tasks.Tasks
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.http.ByteArrayContent
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.fennora.justexpenses.app.App
import org.fennora.justexpenses.app.helper.moshi_adapter.CategoryTypeAdapter
import org.fennora.justexpenses.app.model.Snapshot
import timber.log.Timber
import unnamed.DateAdapterFactory
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPOutputStream

class AutoBackupWorker(
    ctx: Context,
    params: WorkerParameters
) : CoroutineWorker(ctx, params) {

    companion object {
        const val BACKUP_WORK_TAG = "auto_backup_drive"
        const val MANUAL_BACKUP_TAG = "auto_backup_drive_manual"
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Prefs
        val preferences = App.instance.appPreferences.preferenceManager
        val savedEmail = preferences.preferences.getString("pref_drive_account_email", "")

        // With no saved email the job fails instead of retrying, so WorkManager does not rerun it
        // on its own.
        if (savedEmail.isBlank()) return@withContext Result.failure()

        // Acquire a short-lived access token
        val accessToken = getAccessToken() ?: return@withContext Result.retry()

        return@withContext try {
            val drive = buildDriveService(accessToken)
            val bytes = createBackupBytes()

            // Upload to Drive appDataFolder
            val metadata = File().apply {
                // The timestamp makes every name unique, so each run adds a new file instead of
                // replacing one, and the files build up until pruned.
                name = "justexpenses_backup_${System.currentTimeMillis()}.bak"
                parents = listOf("appDataFolder")
            }
            // Only id and size are requested back. Pruning runs after the upload, so the new file
            // is one of the three kept, and a pruning error is only logged and does not fail the
            // backup.
            val created = drive.files()
                .create(metadata, ByteArrayContent("application/octet-stream", bytes))
                .setFields("id,size")
                .execute()

            // Retention
            try { pruneOldBackups(drive) } catch (e: Exception) { Timber.e(e, "Prune backups") }

            // Update meta
            preferences.saveLong("pref_drive_backup_last_ts", System.currentTimeMillis())
            // If Drive returns no size, the local byte count is stored instead.
            preferences.saveLong(
                "pref_drive_backup_last_size",
                created.getSize() ?: bytes.size.toLong()
            )

            Result.success()
        } catch (e: GoogleJsonResponseException) {
            // This catch must stay before the IOException catch, because
            // GoogleJsonResponseException is an IOException. A 401 or 403 is retried, and the next
            // run requests a fresh token. A missing code or any other code fails the job.
            when (e.details?.code) {
                401, 403 -> Result.retry()
                else -> Result.failure()
            }
        } catch (e: IOException) {
            Timber.e(e)
            Result.retry()
        } catch (e: Exception) {
            Timber.e(e)
            Result.failure()
        }
    }

    /**
     * Every request gets the bearer header from the initializer. The root URL can be overridden
     * with the drive.root_url system property.
     */
    private fun buildDriveService(accessToken: String): Drive =
        Drive.Builder(NetHttpTransport(), GsonFactory.getDefaultInstance()) { request ->
            request.headers.authorization = "Bearer $accessToken"
        }.setRootUrl(System.getProperty("drive.root_url", Drive.DEFAULT_ROOT_URL)).setApplicationName("JustExpenses").build()

    /**
     * The bytes are built as JSON, then UTF-8, then Base64 with DEFAULT flags (which insert line
     * breaks), then gzip. A restore must reverse this: gunzip, Base64-decode, then parse.
     * blockingGet blocks, which is acceptable because doWork runs on Dispatchers.IO.
     */
    private fun createBackupBytes(): ByteArray {
        val app = App.instance
        val snapshot = Snapshot().apply {
            appData = app.appPreferences.getAppData()
            transactions = app.transactionRepo.getAllTransactions().blockingGet()
            categories = app.categoryRepo.getAllCategories().blockingGet()
        }
        val moshi = Moshi.Builder().also {
            it.add(DateAdapterFactory(0))
            it.add(CategoryTypeAdapter())
        }
        val json = moshi.build().adapter(Snapshot::class.java).toJson(snapshot)
        val b64 = Base64.encode(json.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        val baos = ByteArrayOutputStream()
        GZIPOutputStream(baos).use { it.write(b64) }
        return baos.toByteArray()
    }

    private fun getAccessToken(): String? {
        return try {
            val request = AutoBackupViewModel.Companion.buildAuthRequest()
            // Tasks.await blocks until the task completes and must not be called on the main
            // thread.
            val result = Tasks.await(Identity.getAuthorizationClient(applicationContext).authorize(request))
            if (result.hasResolution()) {
                // Needs user interaction, which a worker cannot provide
                Timber.w("Authorization needs user interaction")
                null
            } else {
                result.accessToken
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    // Keeps the three newest backups and deletes the rest
    private fun pruneOldBackups(drive: Drive) {
        // The list is sorted newest first, so drop(3) leaves the three newest. Every file in
        // appDataFolder counts, and each failed delete is logged without stopping the loop.
        val res = drive.files().list()
            .setSpaces("appDataFolder")
            .setFields("files(id,createdTime)")
            .setOrderBy("createdTime desc")
            .execute()
        res.files.drop(3).forEach {
            try { drive.files().delete(it.getId()).execute() }
            catch (e: Exception) { Timber.e(e, "Delete ${it.getId()}") }
        }
    }
}
