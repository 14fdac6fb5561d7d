package org.fennora.justexpenses.features.settings.data_import

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import javax.inject.Inject

import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.App
import org.fennora.justexpenses.app.extensions.showConfirmDialog
import org.fennora.justexpenses.app.helper.navigation.Navigation
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination
import org.fennora.justexpenses.app.misc.BaseFragment
import org.fennora.justexpenses.app.model.ImportData
import org.fennora.justexpenses.app.storage.CategoryRepo
import org.fennora.justexpenses.app.storage.TransactionRepo
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.databinding.FDataImportBinding
import org.fennora.justexpenses.features.settings.export_import.DataTransferManager
import org.fennora.justexpenses.features.settings.export_import.PickBackup
import org.fennora.justexpenses.features.settings.reminder.ReminderHelper

import S3.o_2

import v3.a_2

class DataImportFragment : BaseFragment(R.layout.f_data_import) {

    private var binding: FDataImportBinding? = null
    /**
     * Valid only once onCreateView has set binding; before that the !! throws.
     */
    private val getBinding get() = binding!!
    private var importData: ImportData? = null
    @Inject
    lateinit var dataTransferManager: DataTransferManager
    @Inject
    lateinit var appPreferences: AppPreferences
    @Inject
    lateinit var categoryRepo: CategoryRepo
    @Inject
    lateinit var transactionRepo: TransactionRepo
    @Inject
    lateinit var navigate: Navigation

    private var pickedUri: Uri = Uri.EMPTY
    private val pickLauncher = registerForActivityResult(PickBackup()) { uri ->
        uri?.let { importFromUri(it) } ?: run {
            updateSummary(null)
        }
    }

    private fun importFromUri(data: Uri?) {
        // Shows the progress bar and hides the content until restoreData calls success or failure,
        // which both end in showContent.
        resetPreview()
        dataTransferManager.restoreData(
            activity = requireActivity(),
            data = data,
            doOnSuccess = { importData ->
                this.importData = importData
                updateSummary(importData)
                showContent()
            },
            doOnFailure = {
                showToast(R.string.backup_restore_failed)
                updateSummary(ImportData())
                showContent()
            }
        )
    }

    private fun updateSummary(data: ImportData?) {
        // Null data or a null list counts as zero.
        val categoriesCount = data?.categories?.size ?: 0
        val transactionsCount = data?.transactions?.size ?: 0

        getBinding.tvCategoriesCount.text = getString(R.string.import_categories_count, categoriesCount)
        getBinding.tvTransactionsCount.text = getString(R.string.import_transactions_count, transactionsCount)

        // Import is enabled only if the file holds at least one category or transaction.
        val canImport = categoriesCount != 0 || transactionsCount != 0
        getBinding.btnImport.isEnabled = canImport

        getBinding.tvFileName.text = data?.filename
    }

    private fun resetPreview() {
        getBinding.tvFileName.text = ""
        getBinding.progressBar.visibility = View.VISIBLE
        getBinding.llContent.visibility = View.INVISIBLE
    }

    private fun setupListeners() {
        getBinding.btnImport.setOnClickListener {
            showConfirmDialog(requireActivity(), message = R.string.backup_confirm_dialog_msg) {
                performImport(importData)
            }
        }

        getBinding.btnSelectFile.setOnClickListener {
            // Clears the previous preview before the picker opens, so stale data can't be imported
            // while a new file is chosen.
            getBinding.btnImport.isEnabled = false
            importData = null
            pickedUri = Uri.EMPTY
            pickLauncher.launch(0)
        }

        updateSummary(null)
        getBinding.toolbar.setNavigationOnClickListener {
            navigate(NavigationDestination.BACK)
        }
    }

    private fun showContent() {
        getBinding.progressBar.isVisible = false
        getBinding.llContent.isVisible = true
    }

    private fun performImport(data: ImportData?) {
        // Guards a confirm that arrives with no parsed data.
        if (data == null) {
            showToast(R.string.backup_restore_failed)
            return
        }

        // Preferences, theme and reminder are applied before the tables are replaced, and stay
        // applied whatever the database result is.
        appPreferences.applyAppData(data.appData)

        data.appData?.run {
            if (this.reminderState) {
                ReminderHelper.scheduleReminder(this@DataImportFragment.requireActivity(), this.reminderTime)
            }
            App.getInstance().setTheme(this.defaultTheme)
        }

        // Both delete-and-insert chains are built up front; transactions follow categories
        val categoriesImport = categoryRepo.deleteAll()
            .flatMap { categoryRepo.insertAll(o_2.Y(data.categories!!)) }
        val transactionsImport = transactionRepo.deleteAll()
            .flatMap { transactionRepo.insertAll(o_2.Y(data.transactions!!)) }

        // The transaction chain only runs after the category chain succeeds. A category error
        // skips it and shows the failure toast.
        categoriesImport
            .flatMap { transactionsImport }
            .subscribeOn(O3.a_2.b())
            .observeOn(a_2.a())
            .subscribe({
                showToast(R.string.backup_restore_success)
            }, {
                showToast(R.string.backup_restore_failed)
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FDataImportBinding.inflate(inflater, container, false)
        // Runs after inflate because the listeners read the binding.
        setupListeners()
        return binding!!.root
    }

    companion object {
        fun newInstance() = DataImportFragment()
    }
}
