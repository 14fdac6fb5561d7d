/*
 * Holds a pair of Long bounds and a DateRangeType; by default both bounds are 0 and the type is
 * ALL_TIME.
 */
package org.fennora.justexpenses.app.model

import androidx.core.util.Pair

data class DateRange(
  val range: Pair<Long, Long> = Pair(0L, 0L),
  val type: DateRangeType = DateRangeType.ALL_TIME
)
