/*
 * Decimal-place settings with integer codes; ZERO uses -1 because 0 belongs to AUTO.
 */
package org.fennora.justexpenses.app.model

enum class DecimalPlaces(val code: Int) {
  AUTO(0), ONE(1), TWO(2), ZERO(-1);

  companion object {
    /**
     * Any unlisted code, such as 3, throws IllegalArgumentException.
     */
    fun fromCode(code: Int): DecimalPlaces {
      return when (code) {
        0 -> AUTO
        1 -> ONE
        2 -> TWO
        -1 -> ZERO
        else -> throw IllegalArgumentException("Invalid DecimalPlaces value: $code")
      }
    }
  }
}
