/*
 * Holds number display settings: each constructor argument defaults from AppDefaultPresets and is
 * copied into a mutable property, except multiplier, which stays read-only.
 */
package org.fennora.justexpenses.app.model

import org.fennora.justexpenses.app.storage.shared.AppDefaultPresets

class NumberFormat(
    currencySign: String = AppDefaultPresets.currency,
    decimalPlaces: Int = AppDefaultPresets.currencyPosition,
    groupSize: Int = AppDefaultPresets.decimalPlaces,
    val multiplier: Double = AppDefaultPresets.defaultAmount
) {
    var currencySign: String = currencySign
    var decimalPlaces: Int = decimalPlaces
    var groupSize: Int = groupSize
}
