/*
 * Runs the backup screen: it shows how many transactions and categories exist and when the last
 * backup was stored, and lets the user save or share a backup. The counts come from repository
 * streams subscribed on the io scheduler and observed on the main thread, all held in one
 * CompositeDisposable that is cleared with the view. Saving goes through a CreateDocument launcher
 * whose chosen Uri is passed to DataTransferManager with TransferMethod.SAVE, while sharing uses
 * TransferMethod.SEND with no Uri. Either success writes the current date to AppPreferences and
 * redraws the label from it.
 */
package org.fennora.justexpenses.features.settings.backup_manager

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.helper.navigation.Navigation
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination
import org.fennora.justexpenses.app.misc.BaseFragment
import org.fennora.justexpenses.app.storage.CategoryRepo
import org.fennora.justexpenses.app.storage.TransactionRepo
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.app.utils.AppUtils
import org.fennora.justexpenses.app.utils.DateFormatUtils
import org.fennora.justexpenses.databinding.FDataBackupBinding
import org.fennora.justexpenses.features.settings.export_import.DataTransferManager
import org.fennora.justexpenses.features.settings.export_import.ExportType
import org.fennora.justexpenses.features.settings.export_import.TransferMethod

class DataBackupFragment : BaseFragment(R.layout.f_data_backup) {

    private var _binding: FDataBackupBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var dataTransferManager: DataTransferManager

    @Inject
    lateinit var transactionRepo: TransactionRepo

    @Inject
    lateinit var categoryRepo: CategoryRepo

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var navigation: Navigation

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * activity-result API requires; the callback gets a null Uri when the user cancels the picker.
     */
    private var saveFileLauncher = registerForActivityResult(
        ActivityResultContracts.CreateDocument("*/*")
    ) { uri -> saveBackupTo(this, uri) }

    /**
     * Holds both count subscriptions; clear rather than dispose keeps it usable when the view is
     * recreated.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FDataBackupBinding.inflate(inflater, container, false)
        // Both calls touch binding, so they must run after inflate has set _binding.
        setupListeners()
        observeCounts()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ending the count streams before nulling the binding keeps a late emission from reaching
        // the binding getter, which would throw.
        disposables.clear()
        _binding = null
    }

    private fun setupListeners() {
        updateLastBackupLabel()

        binding.exportButton.setOnClickListener { onExportClick(this, it) }
        binding.shareButton.setOnClickListener { onShareClick(this, it) }
        binding.toolbar.setNavigationOnClickListener { onBackClick(this, it) }
    }

    private fun observeCounts() {
        disposables.add(
            transactionRepo.count
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showTransactionCount(this, it) }
        )
        // The category list is mapped to its size, so only the number reaches the screen; the
        // empty error handler ignores a failing query.
        disposables.add(
            categoryRepo.allCategories.map { it.size }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showCategoryCount(this, it) }, { })
        )
    }

    private fun updateLastBackupLabel() {
        val date = appPreferences.latestBackupDate
        // A zero timestamp means no backup date has been stored yet
        val dateStr = if (date.time == 0L) {
            getString(R.string.no_backup_yet)
        } else {
            // Any stored timestamp is formatted with the "backup_date" key of DateFormatUtils.
            DateFormatUtils.Companion.formatDate("backup_date", date.time)
        }
        // Either the formatted date or the no-backup text fills the placeholder of
        // last_backup_date.
        binding.lastBackupText.text = getString(R.string.last_backup_date, dateStr)
    }

    companion object {
        fun create(): DataBackupFragment {
            return DataBackupFragment()
        }

        /**
         * Nothing is transferred when the picker was cancelled and the Uri is null.
         */
        private fun saveBackupTo(fragment: DataBackupFragment, uri: Uri?) {
            if (uri != null) {
                fragment.dataTransferManager.transferData(
                    fragment.requireActivity(), TransferMethod.SAVE,
                    { onSaveSuccess(fragment) },
                    { showSaveError(fragment, it) },
                    uri
                )
            }
        }

        private fun onSaveSuccess(fragment: DataBackupFragment) {
            // The date is saved first because updateLastBackupLabel reads it back from
            // preferences.
            fragment.appPreferences.latestBackupDate = Date()
            fragment.updateLastBackupLabel()
            BaseFragment.showStringResource(fragment, R.string.backup_saved)
        }

        private fun showSaveError(fragment: DataBackupFragment, errMsg: String) {
            BaseFragment.showMessage(fragment, errMsg)
        }

        private fun onExportClick(fragment: DataBackupFragment, view: View) {
            // AppUtils supplies the suggested file name for ExportType.BAK; the location the user
            // picks arrives in saveBackupTo.
            fragment.saveFileLauncher.launch(AppUtils.getExportFileName(ExportType.BAK))
        }

        private fun onShareClick(fragment: DataBackupFragment, view: View) {
            // SEND needs no target, so null goes where SAVE passes the chosen Uri.
            fragment.dataTransferManager.transferData(
                fragment.requireActivity(), TransferMethod.SEND,
                { onShareSuccess(fragment) },
                { showShareError(fragment, it) }, null
            )
        }

        /**
         * Same bookkeeping as onSaveSuccess, but without a confirmation message.
         */
        private fun onShareSuccess(fragment: DataBackupFragment) {
            fragment.appPreferences.latestBackupDate = Date()
            fragment.updateLastBackupLabel()
        }

        private fun showShareError(fragment: DataBackupFragment, message: String) {
            BaseFragment.showMessage(fragment, message)
        }

        private fun onBackClick(fragment: DataBackupFragment, view: View) {
            fragment.navigation.navigate(NavigationDestination.BACK)
        }

        private fun showCategoryCount(fragment: DataBackupFragment, count: Int?) {
            // The count, as emitted by the stream, fills the placeholder of categories_count.
            fragment.binding.categoryCountText.text = fragment.getString(R.string.categories_count, count)
        }

        private fun showTransactionCount(fragment: DataBackupFragment, count: Int?) {
            fragment.binding.transactionCountText.text = fragment.getString(R.string.transactions_count, count)
        }
    }
}
