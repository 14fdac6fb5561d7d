/*
 * Restores expense data from a backup picked on the device or stored on Google Drive, then shows a
 * preview before anything is written. Drive access goes through the Identity authorization client,
 * and the view model resolves the account either directly or after the consent screen returns to
 * intentLauncher. A Drive restore lists backups and downloads one, with the user choosing when
 * there are several, then parses it into ImportData. Confirming the preview reaches
 * applyImportData through PreviewImportListener; it writes preferences, schedules the reminder,
 * sets the theme, inserts categories and then transactions, and navigates back.
 */
package org.fennora.justexpenses.features.settings.google_backup

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.launch
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.identity.Identity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.App
import org.fennora.justexpenses.app.extensions.ActivityExtensionsKt
import org.fennora.justexpenses.app.helper.navigation.Navigation
import org.fennora.justexpenses.app.misc.BaseFragment
import org.fennora.justexpenses.app.model.ImportData
import org.fennora.justexpenses.app.storage.CategoryRepo
import org.fennora.justexpenses.app.storage.TransactionRepo
import org.fennora.justexpenses.app.storage.shared.AppPreferenceManager
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.app.utils.AppUtils
import org.fennora.justexpenses.databinding.FDriveRestoreBinding
import org.fennora.justexpenses.features.settings.export_import.DataTransferManager
import org.fennora.justexpenses.features.settings.export_import.PickBackup
import org.fennora.justexpenses.features.settings.export_import.data_parser.JEBackupBAKParser
import org.fennora.justexpenses.features.settings.export_import.data_parser.JEBackupZipBAKParser
import org.fennora.justexpenses.features.settings.reminder.ReminderHelper
import org.fennora.justexpenses.features.shared.single_choice.SingleChoiceBottomSheet

class DriveRestoreFragment : BaseFragment(R.layout.f_drive_restore) {
    /**
     * Holds a value only between onCreateView and onDestroyView, so the binding!! calls in this
     * class are valid only while the view exists.
     */
    var binding: FDriveRestoreBinding? = null
    /**
     * These lateinit fields are not assigned here and must be set before a click or restore
     * reaches them, because reading an unset one throws.
     */
    lateinit var navigation: Navigation
    lateinit var dataTransferManager: DataTransferManager
    lateinit var transactionRepo: TransactionRepo
    lateinit var categoryRepo: CategoryRepo
    lateinit var appPreferences: AppPreferences
    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onResume reads it.
     */
    lateinit var viewModel: AutoBackupViewModel

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is created; it carries the Drive consent screen and hands its result to
     * onRestoreIntentResult.
     */
    val intentLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { onRestoreIntentResult(it) }
    val backupPickerLauncher = registerForActivityResult(PickBackup()) { onBackupPicked(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = FDriveRestoreBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onDestroyView() { super.onDestroyView(); binding = null }
    /**
     * Refreshes the view model state on every resume, including the return from the consent screen
     * or the file picker.
     */
    override fun onResume() { super.onResume(); viewModel.restoreState(requireContext()) }

    override fun onViewCreated(view: android.view.View, savedState: android.os.Bundle?) {
        viewModel = ViewModelProvider(this, viewModelProvider)[AutoBackupViewModel::class.java]
        binding!!.toolbar.inflateMenu(R.menu.m_simple_toolbar)
        binding!!.toolbar.setOnMenuItemClickListener { onMenuItemClicked(it) }
        binding!!.toolbar.setNavigationOnClickListener { navigation.navigateBack() }
        binding!!.localRestoreButton.setOnClickListener { launchBackupPicker() }
        binding!!.driveRestoreButton.setOnClickListener { handleRestoreFromDriveClicked() }
        binding!!.signInButton.setOnClickListener { onSignInClicked() }
        viewModel.signInState.observe(viewLifecycleOwner) { onSignInStateChanged(it) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { onErrorMessageChanged(it) }
    }

    /**
     * Only the sign-in button changes here: passing true disables it, and passing false enables it
     * again.
     */
    fun setRestoreEnabled(enabled: Boolean) { binding!!.signInButton.isEnabled = !enabled }

    /**
     * The user granted Drive access: the account is read from the authorization result.
     */
    private fun onRestoreIntentResult(result: ActivityResult?) {
        // A cancelled or failed consent screen has a non-OK result code and is dropped without a
        // message.
        if (result?.resultCode == android.app.Activity.RESULT_OK) viewModel.resolveAccount(Identity.getAuthorizationClient(requireContext()).getAuthorizationResultFromIntent(result.data), requireContext())
    }

    /**
     * A null pick, as from a cancelled picker, is ignored.
     * The file is read by every parser in turn; a file none of them reads is refused with a
     * message.
     */
    private fun onBackupPicked(uri: Uri?) { uri ?: return; dataTransferManager.importData(requireActivity(), uri, { showPreviewSheet(it) }, { ActivityExtensionsKt.showMessageDialog(requireActivity(), R.string.backup_restore_error_title, R.string.backup_restore_error_not_jebackup) }) }
    /**
     * When authorization needs no user action, pendingIntent is null and the result goes straight
     * to resolveAccount; otherwise the consent screen is launched and the answer arrives in
     * onRestoreIntentResult.
     */
    private fun onSignInClicked() {
        Identity.getAuthorizationClient(requireContext()).authorize(AutoBackupViewModel.Companion.buildAuthRequest()).addOnSuccessListener { result ->
            result.pendingIntent?.let { intentLauncher.launch(IntentSenderRequest.Builder(it.intentSender).build()) } ?: viewModel.resolveAccount(result, requireContext())
        }
    }
    /**
     * Any state other than SignedIn, including null, passes false and enables the sign-in button.
     */
    private fun onSignInStateChanged(state: AutoBackupViewModel.SignInState?) { setRestoreEnabled(state is AutoBackupViewModel.SignInState.SignedIn) }
    private fun onErrorMessageChanged(message: Int?) { if (message != null) ActivityExtensionsKt.showMessageDialog(requireActivity(), R.string.backup_restore_error_title, message) }
    /**
     * Returns true for every item, so each click counts as handled and nothing else happens.
     */
    private fun onMenuItemClicked(item: android.view.MenuItem?): Boolean { return true }
    private fun launchBackupPicker() { backupPickerLauncher.launch() }

    private fun showPreviewSheet(data: ImportData) {
        val sheet = RestorePreviewBottomSheet()
        // Null lists are sent as a count of 0, and the backup date is passed as epoch
        // milliseconds.
        sheet.arguments = Bundle().apply { putInt("arg_trans_count", data.transactions?.size ?: 0); putInt("arg_cat_count", data.categories?.size ?: 0); putLong("arg_date", data.date.time) }
        // The listener holds the parsed data, so confirming the sheet imports exactly what it
        // previews.
        sheet.importListener = PreviewImportListener(this, data)
        sheet.show(parentFragmentManager, "RestorePreviewBottomSheet")
    }

    private fun handleRestoreFromDriveClicked() {
        lifecycleScope.launch {
            val ctx = requireContext()
            // Suspends until DriveRestoreHelper delivers the list of backups through the
            // continuation.
            val backups = suspendCoroutineUninterceptedOrReturn { DriveRestoreHelper.listBackups(ctx, it) }
            // Runs after the listing finishes, whatever its result, and enables the sign-in button
            // again.
            setRestoreEnabled(false)
            // With no backups an error dialog is shown, with one backup its preview opens
            // directly, and with more the user picks one first.
            when {
                backups.isEmpty() -> ActivityExtensionsKt.showMessageDialog(requireActivity(), R.string.backup_restore_error_title, R.string.backup_restore_error_nok)
                backups.size == 1 -> downloadAndPreview(this@DriveRestoreFragment, backups[0])
                else -> showBackupPicker(backups)
            }
        }
    }

    private fun showBackupPicker(backups: List<DriveBackupEntry>) {
        // Each label is the backup's local date, a space, and its time, followed by " · " and the
        // size unless the formatter returns "—" or an empty string; labels keep the order of
        // backups, so the chosen index maps back to the same entry.
        val labels = backups.map { e -> "${DateFormat.getDateFormat(requireContext()).format(Date(e.createdTime))} ${DateFormat.getTimeFormat(requireContext()).format(Date(e.createdTime))}${AppUtils.formatFileSize(e.sizeBytes).takeIf { it != "—" && it.isNotEmpty() }?.let { " · $it" } ?: ""}" }
        SingleChoiceBottomSheet.Companion.newInstanceWithItems(REQ_RESTORE_BACKUP_PICK, R.string.backup_restore_from_drive, labels.toTypedArray(), -1)
            .apply { listener = object : SingleChoiceBottomSheet.OnItemChosenListener { override fun onItemChosen(reqCode: Int, which: Int) { downloadAndPreview(this@DriveRestoreFragment, backups[which]) } } }
            .show(parentFragmentManager, "SingleChoiceBottomSheet")
    }

    companion object {
        /**
         * Passed to the chooser sheet as its request code; the listener here does not check
         * reqCode.
         */
        private const val REQ_RESTORE_BACKUP_PICK = 2002

        /**
         * Opens the preview sheet in loading mode before the download starts, then fills it in
         * place once the bytes are parsed, or dismisses it on failure.
         */
        fun downloadAndPreview(fragment: DriveRestoreFragment, entry: DriveBackupEntry) {
            val sheet = RestorePreviewBottomSheet()
            sheet.arguments = android.os.Bundle().apply { putBoolean("arg_loading_mode", true) }
            sheet.show(fragment.parentFragmentManager, "RestorePreviewBottomSheet")
            fragment.lifecycleScope.launch {
                val ctx = fragment.requireContext()
                // A null result means the download failed, and it leads to the same error as an
                // empty backup list.
                val bytes = suspendCoroutineUninterceptedOrReturn<ByteArray?> { DriveRestoreHelper.downloadById(ctx, entry.id, it) }
                if (bytes == null) { sheet.dismiss(); ActivityExtensionsKt.showMessageDialog(fragment.requireActivity(), R.string.backup_restore_error_title, R.string.backup_restore_error_nok); return@launch }
                // The zip parser is tried first, and the plain parser runs only when the zip
                // parser returns null.
                val data = JEBackupZipBAKParser().parse(bytes) ?: JEBackupBAKParser().parse(bytes)
                if (data == null) { sheet.dismiss(); ActivityExtensionsKt.showMessageDialog(fragment.requireActivity(), R.string.backup_restore_error_title, R.string.backup_restore_error_not_jebackup); return@launch }
                // The listener is attached before the view check, so the sheet can import even
                // when its preview was not updated.
                sheet.importListener = PreviewImportListener(fragment, data)
                // If the sheet has no view, for example because it was already dismissed,
                // showPreview is skipped.
                if (sheet.binding == null) return@launch
                sheet.showPreview(data.transactions?.size ?: 0, data.categories?.size ?: 0, data.date.time)
            }
        }

        /**
         * Preferences change only when the backup carries appData, and null category or
         * transaction lists import nothing.
         */
        fun applyImportData(fragment: DriveRestoreFragment, data: ImportData) {
            val mgr: AppPreferenceManager = fragment.appPreferences.preferenceManager
            data.appData?.let { ad ->
                mgr.saveBoolean("pref_reminder_enabled", ad.reminderState); mgr.saveLong("pref_reminder_time", ad.reminderTime.toSecondOfDay() * 1000L)
                mgr.saveString("pref_reminder_message", ad.reminderMessage); mgr.saveInt("pref_theme", ad.defaultTheme)
                // A currency position outside 0..1 is not written, so the existing setting stays.
                mgr.saveString("pref_currency", ad.currencySign); if (ad.currencySignPosition in 0..1) mgr.saveInt("pref_currency_position", ad.currencySignPosition)
                mgr.saveInt("pref_decimal_places", ad.decimalPlaces); mgr.saveBoolean("pref_haptic_enabled", ad.hapticFeedback); mgr.saveInt("pref_grid_size", ad.gridSize)
            }
            // The reminder is scheduled only when the backup has it enabled, and the theme is
            // applied at once through the App instance.
            data.appData?.let { ad -> if (ad.reminderState) ReminderHelper.Companion.schedule(fragment.requireActivity(), ad.reminderTime); App.instance.setTheme(ad.defaultTheme) }
            val categories = data.categories ?: emptyList(); val transactions = data.transactions ?: emptyList()
            // Categories are inserted before transactions are observed; the work runs on the IO
            // scheduler, results come back on the main thread, and isAdded keeps callbacks from
            // touching a fragment that is no longer attached.
            fragment.categoryRepo.observeCategories().flatMapCompletable { fragment.categoryRepo.insertCategories(ArrayList(categories)) }.andThen(fragment.transactionRepo.observeTransactions()).flatMapCompletable { fragment.transactionRepo.insertTransactions(ArrayList(transactions)) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ if (fragment.isAdded) fragment.navigation.navigateBack() }, { if (fragment.isAdded) ActivityExtensionsKt.showMessageDialog(fragment.requireActivity(), R.string.backup_restore_error_title, R.string.backup_restore_error_nok) })
        }
    }
}
