/*
 * Immutable snapshot of user settings, serialized by Moshi with a generated adapter. Every field
 * has a Kotlin default, so the generated adapter fills any key missing from the JSON with its
 * default. decimalPlaces defaults to 0 rather than to a preset.
 */
package org.fennora.justexpenses.app.model

import com.squareup.moshi.JsonClass
import java.time.LocalTime
import org.fennora.justexpenses.app.storage.shared.AppDefaultPresets

@JsonClass(generateAdapter = true)
data class AppData(
    val reminderState: Boolean = false,
    val reminderTime: LocalTime = AppDefaultPresets.reminderTimeDefault,
    val reminderMessage: String = AppDefaultPresets.reminderMessageDefault,
    val defaultTheme: Int = AppDefaultPresets.themeDefault,
    val currencySign: String = AppDefaultPresets.defaultCurrency,
    val currencySignPosition: Int = AppDefaultPresets.currencyPositionDefault,
    val decimalPlaces: Int = 0,
    val hapticFeedback: Boolean = AppDefaultPresets.hapticEnabledDefault,
    @Suppress("unused") val gridSize: Int = 0,
)
