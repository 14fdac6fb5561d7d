/*
 * Import payload serialized by Moshi: a filename, version and date, plus settings, transactions
 * and categories, each null when absent.
 */
package org.fennora.justexpenses.app.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ImportData(
    var filename: String = "",
    var version: Int = 0,
    var date: Date = Date(),
    var appData: AppData? = null,
    var transactions: List<Transaction>? = null,
    var categories: List<Category>? = null,
)
