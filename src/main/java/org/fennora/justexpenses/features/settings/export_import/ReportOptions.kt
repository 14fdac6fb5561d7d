/*
 * Carries one report export's rows, its save-or-send choice, the file format, and the destination
 * URI that saving requires.
 */
package org.fennora.justexpenses.features.settings.export_import

import android.net.Uri
import org.fennora.justexpenses.app.model.TransactionAndCategory

data class ReportOptions(
    var data: List<TransactionAndCategory> = listOf(),
    var reportMethod: TransferMethod = TransferMethod.SAVE,
    var exportType: ExportType = ExportType.CSV,
    var fileUri: Uri? = null,
)
