/*
 * Moves the app's data between the database and files. Backup builds a Snapshot of preferences,
 * transactions and categories on the IO scheduler, turns it into gzipped Base64 JSON, then shares
 * it or writes it to a content URI. Restore reads the raw bytes of a URI and offers them to each
 * registered parser until one returns data. Export writes a CSV report on the caller's thread.
 * Backup and restore report to done or fail on the main thread, and their subscriptions are kept
 * in one shared CompositeDisposable.
 */
package org.fennora.justexpenses.features.settings.export_import

import android.app.Activity
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Base64
import com.opencsv.CSVWriterBuilder
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.StringWriter
import java.util.Date
import java.util.zip.GZIPOutputStream
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.extensions.createExportFile
import org.fennora.justexpenses.app.extensions.getDisplayName
import org.fennora.justexpenses.app.extensions.shareFile
import org.fennora.justexpenses.app.helper.moshi_adapter.CategoryTypeAdapter
import org.fennora.justexpenses.app.model.CategoryType
import org.fennora.justexpenses.app.model.ImportData
import org.fennora.justexpenses.app.model.Snapshot
import org.fennora.justexpenses.app.model.TransactionAndCategory
import org.fennora.justexpenses.app.storage.CategoryRepo
import org.fennora.justexpenses.app.storage.DatabaseKeys
import org.fennora.justexpenses.app.storage.TransactionRepo
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.app.utils.DateFormatTypes
import org.fennora.justexpenses.app.utils.DateFormatUtils
import org.fennora.justexpenses.features.settings.export_import.data_parser.DataParser
import timber.log.Timber

/**
 * The keys of dataParsers serve only as tags in restore log lines, and restore tries the parsers
 * in the map's iteration order.
 */
internal class DataTransferManagerImpl(
    private val transactionRepo: TransactionRepo,
    private val categoryRepo: CategoryRepo,
    private val appPreferences: AppPreferences,
    private val dataParsers: Map<String, @JvmSuppressWildcards DataParser>,
) : DatabaseKeys, DataTransferManager {

    /**
     * Date fields are written as RFC 3339 strings, and CategoryTypeAdapter handles CategoryType
     * values inside the snapshot.
     */
    private val moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .add(CategoryTypeAdapter())
        .build()

    /**
     * Built once and reused for every backup.
     */
    private val snapshotAdapter = moshi.adapter(Snapshot::class.java)

    private val disposables = CompositeDisposable()

    // region BACKUP

    @Suppress("DEPRECATION")
    override fun backupData(
        activity: Activity,
        method: TransferMethod,
        done: () -> Unit,
        fail: (Any) -> Unit,
        uri: Uri?
    ) {
        // The snapshot is filled in stages: appData now, then the transaction list into expenses,
        // then the category list into incomes.
        val snapshot = Snapshot()
        snapshot.appData = appPreferences.appData

        // Perform database operations
        disposables.add(
            transactionRepo.getAll()
                .subscribeOn(Schedulers.io())
                .flatMap { list ->
                    snapshot.expenses = list
                    // firstOrError takes only the first category emission, so each call backs up
                    // once, and an empty stream becomes an error that reaches fail.
                    categoryRepo.getAll()
                }
                .firstOrError()
                .map { incomeList ->
                    snapshot.incomes = incomeList
                    // The encoding order is JSON, then UTF-8 bytes, then Base64 with DEFAULT line
                    // wrapping, then gzip. A reader must undo these steps in reverse, gunzipping
                    // first and Base64-decoding second.
                    val json = snapshotAdapter.toJson(snapshot)
                    val rawData = json.toByteArray(charset("UTF-8"))
                    val base64Encoded = Base64.encode(rawData, Base64.DEFAULT)
                    var data: ByteArray = compressGzip(base64Encoded)

                    when (method) {
                        TransferMethod.SEND -> {
                            val file = activity.createExportFile(ExportType.BAK)
                            file.writeBytes(data)
                            activity.shareFile(file)
                        }

                        TransferMethod.SAVE -> {
                            // A null URI returns -1 instead of throwing, and the subscriber turns
                            // that into the "Failed to create backup file" message.
                            if (uri == null) {
                                Timber.w("No file URI provided for saving backup")
                                return@map -1
                            }
                            // Mode "w" opens the target for writing.
                            val pfd: ParcelFileDescriptor? = activity.contentResolver.openFileDescriptor(uri, "w")
                            val fos = FileOutputStream(pfd?.fileDescriptor)
                            try {
                                fos.write(data)
                            } catch (e: IOException) {
                                e.printStackTrace()
                                return@map -1
                            } finally {
                                // Runs whether or not write failed, so the descriptor is always
                                // closed. An IOException from write makes the chain return -1.
                                try {
                                    fos.flush()
                                    fos.close()
                                    pfd?.close()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    // Only a negative result is treated as failure by the subscriber.
                    1 // Return success code
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result < 0) {
                            Timber.w("Failed to create backup file")
                            fail("Failed to create backup file")
                        } else {
                            done()
                        }
                    },
                    { error ->
                        Timber.e(error)
                        // Exceptions from the repos, serialization or the SEND file writes arrive
                        // here, and only their toString text is passed on.
                        fail(error.toString())
                    }
                )
        )
    }

    /**
     * The use block closes the GZIPOutputStream, which writes the gzip trailer. Reading bos inside
     * the block would return an incomplete stream.
     */
    private fun compressGzip(data: ByteArray): ByteArray {
        val bos = ByteArrayOutputStream()
        GZIPOutputStream(bos).use { gzip ->
            gzip.write(data)
        }
        return bos.toByteArray()
    }

    // endregion

    // region RESTORE
    override fun restoreData(
        activity: Activity,
        fileUri: Uri,
        done: (ImportData?) -> Unit,
        fail: (Any) -> Unit
    ) {
        // Reading and parsing run in readImportData on the IO scheduler. Any error delivered to
        // the error callback is reported as the number 1002, not as a message.
        disposables.add(
            Single.fromCallable {
                // Call the internal function to perform potentially blocking file I/O
                readImportData(activity, fileUri, this)
            }
                .subscribeOn(Schedulers.io()) // Perform file I/O on background thread
                .observeOn(AndroidSchedulers.mainThread()) // Observe results on main thread
                .subscribe(
                    { importData: ImportData? ->
                        // Handle the success case
                        done(importData!!) // Notify UI of success with the parsed data
                    },
                    { throwable: Throwable ->
                        // Handle any errors during file reading or parsing
                        fail(1002)
                    }
                )
        )
    }

    // endregion

    // region EXPORT
    override fun exportReport(
        activity: Activity,
        options: ReportOptions,
        done: () -> Unit,
        fail: (Any) -> Unit,
    ) {
        // The CSV is built fully in memory before any file is opened, so a formatting error
        // happens before anything is written.
        val csvContent = buildCsv(options.data)

        var fos: FileWriter? = null

        try {
            // Both branches first write the CSV into this export file. SAVE then writes the same
            // text again to the chosen URI.
            val file = activity.createExportFile(ExportType.CSV)
            fos = FileWriter(file)
            fos.write(csvContent)

            when (options.reportMethod) {
                TransferMethod.SEND -> {
                    activity.shareFile(file)
                    done()
                    // Returning here skips the final done() at the end of the method, but the
                    // finally block still flushes and closes fos.
                    return
                }

                else -> {
                    var pfd: ParcelFileDescriptor? = null

                    // Every method other than SEND needs fileUri to be set; the !! throws a
                    // NullPointerException, which the IOException catch does not handle.
                    val uri: Uri = options.fileUri!!
                    pfd = activity.contentResolver.openFileDescriptor(uri, "w")
                    // The outer use closes the descriptor and the inner use closes the stream,
                    // even when write throws.
                    pfd.use { descriptor ->
                        FileOutputStream(descriptor?.fileDescriptor).use { stream ->
                            stream.apply {
                                write(csvContent.toByteArray())
                                // Let's flush and close the stream immediately
                                flush()
                                close()
                            }
                        }
                    }
                }
            }

        } catch (e: IOException) {
            e.printStackTrace()
            // After this return the finally block still runs.
            fail(activity.getString(R.string.export_failed))
            return
        } finally {
            try {
                fos?.flush()
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
                // A flush or close failure also reports export_failed.
                fail(activity.getString(R.string.export_failed))
            }
        }

        // Reached only on the SAVE path when no IOException was caught.
        done()
    }

    /**
     * Writes a header row and then one row per item. The date and time columns are two formats of
     * the same transaction date. The amount is negated for EXPENSE categories and kept as it is
     * for any other type, so an expense of 12 becomes "-12" and an income of 12 stays "12".
     */
    private fun buildCsv(data: List<TransactionAndCategory>): String {
        val buf = StringWriter()
        val csvWriter = CSVWriterBuilder(buf).build()
        csvWriter.writeNext(arrayOf("Category", "Amount", "Date", "Time", "Note"))
        data.forEach {
            val dateStr =
                DateFormatUtils.format(it.transaction.date, DateFormatTypes.iso8601())
            val timeStr =
                DateFormatUtils.format(it.transaction.date, DateFormatTypes.time())
            val direction = if (it.category.type == CategoryType.EXPENSE) -1 else 1
            csvWriter.writeNext(
                arrayOf(
                    it.category.name,
                    "${direction * it.transaction.amount}",
                    dateStr, timeStr,
                    it.transaction.note
                )
            )
        }
        // Closing flushes the CSVWriter's buffered rows into buf; reading buf before this could
        // miss rows.
        csvWriter.close()

        return buf.toString()
    }

    // endregion

    companion object {
        /**
         * Reads data from the provided file URI and attempts to parse it using registered parsers.
         * This function performs I/O operations and should be called from a background thread.
         */
        private fun readImportData(
            activity: Activity,
            fileUri: Uri,
            impl: DataTransferManagerImpl
        ): ImportData? {
            // pfd is kept outside the try so the finally block can close it if reading throws
            // before the explicit close.
            var pfd: ParcelFileDescriptor? = null
            try {
                pfd = activity.contentResolver.openFileDescriptor(fileUri, "r")
                val fileInputStream = FileInputStream(pfd?.fileDescriptor)
                // The whole file is read into memory, which is why OutOfMemoryError is caught
                // below.
                val rawData = fileInputStream.readBytes()
                pfd?.close() // Close the ParcelFileDescriptor
                // Clearing pfd keeps the finally block from closing the descriptor a second time.
                pfd = null // Set to null after closing

                // Iterate through registered data parsers
                for ((tag, parser) in impl.dataParsers) {
                    val importData = parser.parse(rawData)
                    if (importData != null) {
                        Timber.d("DONE $tag") // Log parser used
                        // Set the original filename in the parsed ImportData
                        importData.filename = activity.getDisplayName(fileUri)
                        return importData // Return the first successfully parsed data
                    } else {
                        Timber.d("SKIP $tag") // Log parser skipped
                    }
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: OutOfMemoryError) {
                // This can happen with very large input files
                e.printStackTrace()
            } catch (e: Exception) {
                // Catch any other potential exceptions during file access or parsing
                e.printStackTrace()
            } finally {
                try {
                    pfd?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // Null means no parser accepted the bytes or one of the caught exceptions or errors
            // occurred.
            return null
        }
    }
}
