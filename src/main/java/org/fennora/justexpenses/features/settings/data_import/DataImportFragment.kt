/*
 * Lets the user pick a backup file, previews how many categories and transactions it holds, and on
 * confirmation writes its settings and records into the app. onCreateView inflates the binding and
 * calls setupListeners, which wires the buttons. Choosing a file clears the previous preview and
 * launches the PickBackup picker. The picked Uri goes to importFromUri, whose DataTransferManager
 * callbacks fill the summary and reveal the content. The import button asks for confirmation, then
 * passes the stored importData to performImport.
 */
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
import org.fennora.justexpenses.app.extensions.ActivityExtensionsKt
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

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DataImportFragment : BaseFragment(R.layout.f_data_import) {

    private var binding: FDataImportBinding? = null
    /**
     * Throws if used before onCreateView assigns binding, so every view access must happen after
     * inflation.
     */
    private val getBinding get() = binding!!
    /**
     * Set only by the successful parse callback and cleared when a new file is chosen;
     * performImport reads it when the user confirms.
     */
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
    lateinit var navigation: Navigation

    private var pickedUri: Uri = Uri.EMPTY
    /**
     * A cancelled pick yields a null uri, which resets the summary to zero counts and a disabled
     * import button instead of parsing.
     */
    private val pickLauncher = registerForActivityResult(PickBackup()) { uri ->
        uri?.let { importFromUri(it) } ?: run {
            updateSummary(null)
        }
    }

    /**
     * The non-null assertion holds because the only caller passes the value from inside a let on a
     * non-null uri.
     */
    private fun importFromUri(data: Uri?) {
        // Shows the progress bar and hides the content until either callback calls showContent.
        resetPreview()
        dataTransferManager.importData(
            requireActivity(),
            data!!,
            { importData ->
                this.importData = importData
                updateSummary(importData)
                showContent()
            },
            {
                BaseFragment.showStringResource(this, R.string.backup_restore_failed)
                // An empty ImportData gives zero counts, so the import button stays disabled after
                // a failed parse.
                updateSummary(ImportData())
                showContent()
            }
        )
    }

    private fun updateSummary(data: ImportData?) {
        val categoriesCount = data?.categories?.size ?: 0
        val transactionsCount = data?.transactions?.size ?: 0

        getBinding.tvCategoriesCount.text = getString(R.string.import_categories_count, categoriesCount)
        getBinding.tvTransactionsCount.text = getString(R.string.import_transactions_count, transactionsCount)

        // Import is allowed if either list is non-empty; for example, 0 categories and 5
        // transactions enables the button. Null lists count as 0.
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
            // performImport receives importData as it is when the user confirms, not when the
            // button was clicked.
            ActivityExtensionsKt.showConfirmDialogWithButton(requireActivity(), R.string.backup_confirm_dialog_msg, {
                performImport(importData)
            }, 4)
        }

        getBinding.btnSelectFile.setOnClickListener {
            // Disables import until the next file parses successfully, so the previous file's data
            // cannot be imported meanwhile.
            getBinding.btnImport.isEnabled = false
            importData = null
            pickedUri = Uri.EMPTY
            pickLauncher.launch(Unit)
        }

        // Starts with zero counts and a disabled import button before any file is picked.
        updateSummary(null)
        getBinding.toolbar.setNavigationOnClickListener {
            navigation.navigate(NavigationDestination.BACK)
        }
    }

    private fun showContent() {
        getBinding.progressBar.isVisible = false
        getBinding.llContent.isVisible = true
    }

    private fun performImport(data: ImportData?) {
        if (data == null) {
            BaseFragment.showStringResource(this, R.string.backup_restore_failed)
            return
        }

        // Preferences are applied before any repository writes and stay applied even if the
        // inserts later fail.
        appPreferences.applyAppData(data.appData)

        // A null appData skips both the reminder scheduling and the theme change.
        data.appData?.run {
            if (this.reminderState) {
                ReminderHelper.Companion.schedule(this@DataImportFragment.requireActivity(), this.reminderTime)
            }
            App.instance.setTheme(this.defaultTheme)
        }

        // Both delete-and-insert chains are built up front; transactions follow categories
        val categoriesImport = categoryRepo.observeCategories()
            .flatMapCompletable { categoryRepo.insertCategories(ArrayList(data.categories.orEmpty())) }
        // Building this Completable does nothing yet; andThen subscribes to it only after the
        // category chain completes, and an error there skips it.
        val transactionsImport = transactionRepo.observeTransactions()
            .flatMapCompletable { transactionRepo.insertTransactions(ArrayList(data.transactions!!)) }

        // The repository work runs on the io scheduler, and the result callbacks move to the main
        // thread so they can show messages.
        categoriesImport
            .andThen(transactionsImport)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                BaseFragment.showStringResource(this, R.string.backup_restore_success)
            }, {
                BaseFragment.showStringResource(this, R.string.backup_restore_failed)
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before setupListeners, which reads it through getBinding.
        binding = FDataImportBinding.inflate(inflater, container, false)
        setupListeners()
        return binding!!.root
    }

    companion object {
        fun newInstance() = DataImportFragment()
    }
}
