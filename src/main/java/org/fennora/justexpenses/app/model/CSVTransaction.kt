/*
 * Holds one transaction's amount, date and note, with the date defaulting to the moment of
 * creation.
 */
package org.fennora.justexpenses.app.model

import java.util.Date

data class CSVTransaction(var amount: Double = 0.0, var date: Date = Date(), var note: String = "")
