/*
 * One expense entry serialized by Moshi, holding a category id and an amount; date and note may be
 * null.
 */
package org.fennora.justexpenses.app.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Expense(
    val id: Int = 0,
    val categoryId: Int = 0,
    val amount: Double = 0.0,
    val date: Date? = null,
    val note: String? = null
)
