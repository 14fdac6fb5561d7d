/*
 * Connects the preview sheet's import button to applyImportData for the fragment and parsed backup
 * it was built with.
 */
package org.fennora.justexpenses.features.settings.google_backup

import org.fennora.justexpenses.app.extensions.ActivityExtensionsKt
import org.fennora.justexpenses.app.model.ImportData

class PreviewImportListener(
    private val fragment: DriveRestoreFragment,
    private val importData: ImportData
) : RestorePreviewBottomSheet.OnImportListener {
    /**
     * Runs the import inside the activity's d call.
     */
    override fun onImport() {
        ActivityExtensionsKt.d(fragment.requireActivity()) {
            DriveRestoreFragment.applyImportData(fragment, importData)
        }
    }
}
