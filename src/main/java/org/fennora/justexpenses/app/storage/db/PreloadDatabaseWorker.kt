/*
 * Seeds the database with twelve default categories on an IO thread and reports success once every
 * insert has run. Index 11 becomes the income category, and indices 0 to 10 are expenses.
 */
package org.fennora.justexpenses.app.storage.db

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.AppConstants
import org.fennora.justexpenses.app.model.CategoryType
import org.fennora.justexpenses.app.storage.db.entity.CategoryEntity
import org.fennora.justexpenses.app.utils.AppUtils

class PreloadDatabaseWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val db = with(AppDatabase.Companion) { getInstance(applicationContext) }
        val resources = applicationContext.resources
        val categoryName = resources.getStringArray(R.array.def_cat_names)
        val categoryNameKey = AppConstants.firstCodes
        var initValue: CategoryType

        // Each index picks the same position from the name array, the key list and the palette, so
        // both arrays need at least twelve entries or the lookup throws.
        repeat(12) { idx ->
            initValue = if (idx == 11) CategoryType.INCOME
            else CategoryType.EXPENSE
            
            db.categoryDao().insertCategory(
                CategoryEntity(
                    0,
                    idx,
                    categoryNameKey[idx],
                    categoryName[idx],
                    AppUtils.getPaletteColor(idx),
                    initValue,
                    true
                )
            )

            // Blocks the IO thread for 20 ms between inserts.
            Thread.sleep(20)
        }
        Result.success()
    }
}
