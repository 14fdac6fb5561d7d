package org.fennora.justexpenses.features.settings.google_backup

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.launch
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlinx.coroutines.launch
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.App
import org.fennora.justexpenses.app.extensions.showConfirmDialog
import org.fennora.justexpenses.app.extensions.showMessageDialog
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
    var binding: FDriveRestoreBinding? = null
    lateinit var navigation: Navigation
    lateinit var dataTransferManager: DataTransferManager
    lateinit var transactionRepo: TransactionRepo
    lateinit var categoryRepo: CategoryRepo
    lateinit var appPreferences: AppPreferences
    lateinit var viewModel: AutoBackupViewModel

    /**
     * Both launchers are registered as the fragment is constructed, since the Activity Result API
     * requires registration before the fragment is started.
     */
    val intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onRestoreIntentResult(it) }
    val backupPickerLauncher = registerForActivityResult(PickBackup()) { onBackupPicked(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = FDriveRestoreBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    /**
     * Clearing the binding keeps the destroyed view from being held; any binding!! after this
     * point throws.
     */
    override fun onDestroyView() { super.onDestroyView(); binding = null }
    /**
     * Sign-in state is re-read on every resume, including the return from a launched activity.
     */
    override fun onResume() { super.onResume(); viewModel.restoreState(requireContext()) }

    override fun onViewCreated(view: android.view.View, savedState: android.os.Bundle?) {
        viewModel = ViewModelProvider(this)[AutoBackupViewModel::class.java]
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
     * The sign-in button takes the opposite of the flag, so it is disabled while restore is
     * enabled.
     */
    fun setRestoreEnabled(enabled: Boolean) { binding!!.signInButton.isEnabled = !enabled }

    private fun onRestoreIntentResult(result: ActivityResult?) {
        viewModel.setLoading(true)
        // Requires a result that carries a data intent; the loading flag is set before the sign-in
        // result is handled.
        viewModel.handleSignInResult(requireContext(), dataTransferManager, result!!.data!!, { state -> viewModel.setFinished(requireContext(), state) }, { err -> viewModel.setError(err) })
    }

    /**
     * A null pick, as from a cancelled picker, is ignored.
     */
    private fun onBackupPicked(data: ImportData?) { data ?: return; showPreviewSheet(data) }
    private fun onSignInClicked() { viewModel.signIn(this) }
    private fun onSignInStateChanged(state: GoogleSignInState?) { setRestoreEnabled(state == GoogleSignInState.LOGGED_IN) }
    private fun onErrorMessageChanged(message: String?) { if (message != null) requireActivity().showMessageDialog(R.string.backup_restore_error_title, message) }
    /**
     * Every toolbar menu click is reported as consumed.
     */
    private fun onMenuItemClicked(item: android.view.MenuItem?): Boolean { return true }
    private fun launchBackupPicker() { backupPickerLauncher.launch() }

    private fun showPreviewSheet(data: ImportData) {
        val sheet = RestorePreviewBottomSheet()
        sheet.importListener = PreviewImportListener(this, data)
        sheet.show(parentFragmentManager, "RestorePreviewBottomSheet")
    }

    private fun handleRestoreFromDriveClicked() {
        lifecycleScope.launch {
            val ctx = requireContext()
            val backups = DriveRestoreHelper.listBackups(ctx)
            setRestoreEnabled(false)
            when {
                // With no backups an error is shown, and a single backup is downloaded directly
                // without a picker.
                backups.isEmpty() -> requireActivity().showMessageDialog(R.string.backup_restore_error_title, R.string.backup_restore_error_nok)
                backups.size == 1 -> downloadAndPreview(this@DriveRestoreFragment, backups[0])
                else -> showBackupPicker(backups)
            }
        }
    }

    /**
     * Labels are built in the same order as the backups, so the chosen index maps straight back to
     * its entry.
     */
    private fun showBackupPicker(backups: List<DriveBackupEntry>) {
        // Each label is date and time, with " · size" appended only when the formatted size is
        // neither "—" nor empty.
        val labels = backups.map { e -> "${DateFormat.getDateFormat(requireContext()).format(Date(e.createdTime))} ${DateFormat.getTimeFormat(requireContext()).format(Date(e.createdTime))}${AppUtils.formatFileSize(e.sizeBytes).takeIf { it != "—" && it.isNotEmpty() }?.let { " · $it" } ?: ""}" }
        SingleChoiceBottomSheet.newInstanceWithItems(REQ_RESTORE_BACKUP_PICK, R.string.backup_restore_from_drive, labels.toTypedArray(), -1)
            .apply { listener = object : SingleChoiceBottomSheet.OnItemChosenListener { override fun onItemChosen(reqCode: Int, which: Int) { downloadAndPreview(this@DriveRestoreFragment, backups[which]) } } }
            .show(parentFragmentManager, "SingleChoiceBottomSheet")
    }

    companion object {
        private const val REQ_RESTORE_BACKUP_PICK = 2002

        fun downloadAndPreview(fragment: DriveRestoreFragment, entry: DriveBackupEntry) {
            val sheet = RestorePreviewBottomSheet()
            // The sheet opens in loading mode before the download, so it is visible while the
            // bytes arrive.
            sheet.arguments = android.os.Bundle().apply { putBoolean("arg_loading_mode", true) }
            sheet.show(fragment.parentFragmentManager, "RestorePreviewBottomSheet")
            fragment.lifecycleScope.launch {
                val ctx = fragment.requireContext()
                val bytes = DriveRestoreHelper.downloadById(ctx, entry.id)
                if (bytes == null) { sheet.hideLoading(); fragment.requireActivity().showMessageDialog(R.string.backup_restore_error_title, R.string.backup_restore_error_nok); return@launch }
                // The zip format is tried first, then the plain BAK format; null from both means
                // the file is not a backup.
                val data = JEBackupZipBAKParser().parse(bytes) ?: JEBackupBAKParser().parse(bytes)
                if (data == null) { sheet.hideLoading(); fragment.requireActivity().showMessageDialog(R.string.backup_restore_error_title, R.string.backup_restore_error_not_jebackup); return@launch }
                // The listener is replaced so that confirming imports this downloaded data.
                sheet.importListener = object : RestorePreviewBottomSheet.OnImportListener { override fun onImport() { fragment.requireActivity().showConfirmDialog { applyImportData(fragment, data) } } }
                // If the sheet's view is already gone, the preview is skipped but the listener
                // stays set.
                if (sheet.binding == null) return@launch
                sheet.showPreview(data.transactions?.size ?: 0, data.categories?.size ?: 0, data.date.time)
            }
        }

        fun applyImportData(fragment: DriveRestoreFragment, data: ImportData) {
            val mgr: AppPreferenceManager = fragment.appPreferences.preferenceManager
            data.appData?.let { ad ->
                mgr.saveBoolean("pref_reminder_enabled", ad.reminderState); mgr.saveLong("pref_reminder_time", ad.reminderTime.toSecondOfDay() * 1000L)
                mgr.saveString("pref_reminder_message", ad.reminderMessage); mgr.saveInt("pref_theme", ad.defaultTheme)
                // Only 0 or 1 are written; any other value leaves the current preference
                // unchanged.
                mgr.saveString("pref_currency", ad.currencySign); if (ad.currencySignPosition in 0..1) mgr.saveInt("pref_currency_position", ad.currencySignPosition)
                mgr.saveInt("pref_decimal_places", ad.decimalPlaces); mgr.saveBoolean("pref_haptic_enabled", ad.hapticFeedback); mgr.saveInt("pref_grid_size", ad.gridSize)
            }
            // The reminder is scheduled only when enabled in the backup; the theme is applied at
            // once.
            data.appData?.let { ad -> if (ad.reminderState) ReminderHelper.schedule(fragment.requireActivity(), ad.reminderTime); App.getInstance().setTheme(ad.defaultTheme) }
            // Null lists become empty so the insert steps still run.
            val categories = data.categories ?: emptyList(); val transactions = data.transactions ?: emptyList()
            // Order matters: categories are inserted first, then all transactions are deleted and
            // replaced. An error at any step stops the rest and shows a dialog; success navigates
            // back.
            fragment.categoryRepo.observeCategories().flatMap { fragment.categoryRepo.insertAll(categories) }.flatMap { fragment.transactionRepo.deleteAll() }.flatMap { fragment.transactionRepo.insertAll(transactions) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ fragment.navigation.navigateBack() }, { fragment.requireActivity().showMessageDialog(R.string.backup_restore_error_title, R.string.backup_restore_error_nok) })
        }
    }
}
