/*
 * Runs the Drive backup settings screen: it signs the user in through the Identity authorization
 * client, saves a backup file to a location the user picks, sets how often the periodic backup
 * runs, and starts a one-off backup through WorkManager. The view model's LiveData drives the
 * screen, with one observer each for sign-in state, frequency, backup status and error message. A
 * manual backup runs in this order: backupNow records the start time, shows a progress sheet,
 * enqueues the worker and marks the status as running. Then the WorkManager observer clears the
 * running flag, keeps the sheet up for a minimum time, and shows an error dialog if the run
 * failed. The binding exists only between onCreateView and onDestroyView.
 */
package org.fennora.justexpenses.features.settings.google_backup

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.helper.navigation.Navigation
import org.fennora.justexpenses.app.helper.navigation.NavigationCache
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination
import org.fennora.justexpenses.app.misc.BaseFragment
import org.fennora.justexpenses.app.extensions.ActivityExtensionsKt
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.app.utils.AppUtils
import org.fennora.justexpenses.app.utils.DateFormatUtils
import org.fennora.justexpenses.databinding.FAutoBackupBinding
import org.fennora.justexpenses.features.settings.export_import.DataTransferManager
import org.fennora.justexpenses.features.settings.export_import.ExportType
import org.fennora.justexpenses.features.settings.export_import.TransferMethod
import org.fennora.justexpenses.features.shared.single_choice.SingleChoiceBottomSheet
import java.util.Date

class AutoBackupFragment : BaseFragment(R.layout.f_auto_backup) {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if it is read outside that
     * window.
     */
    private var _binding: FAutoBackupBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated and public because FrequencyChooserListener reads it through its
     * fragment reference; onResume runs after onViewCreated, so it is set by then.
     */
    lateinit var viewModel: AutoBackupViewModel
    /**
     * Non-null only while a manual backup started from this view is in progress; the work observer
     * uses it to decide whether to show the follow-up.
     */
    private var backupProgressSheet: BackupProgressBottomSheet? = null
    /**
     * Wall-clock milliseconds when backupNow ran, used to work out how long the progress sheet has
     * been visible.
     */
    private var startTime = 0L

    @Inject
    lateinit var navigation: Navigation

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var dataTransferManager: DataTransferManager

    /**
     * Launches the consent screen that signIn gets as a pending intent from the authorization
     * result.
     */
    private val saveFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            when (result.resultCode) {
                // The user granted Drive access: the account is read from the authorization
                // result. Cancelling leaves the sign-in state unchanged.
                Activity.RESULT_OK -> {
                    viewModel.resolveAccount(Identity.getAuthorizationClient(requireContext()).getAuthorizationResultFromIntent(result.data), requireContext())
                }

                else -> Unit
            }
        }

    /**
     * The callback receives a null uri when the user leaves the picker, and then nothing is
     * saved. A saved backup records its date.
     */
    private val openFileLauncher =
        registerForActivityResult(ActivityResultContracts.CreateDocument("*/*")) { uri ->
            if (uri != null) {
                // The first lambda stores the current date as the latest backup date; the second
                // shows its argument in a text dialog.
                dataTransferManager.transferData(requireActivity(), TransferMethod.SAVE,
                    { appPreferences.setLatestBackupDate(Date()) },
                    { ActivityExtensionsKt.showTextDialog(requireActivity(), it) }, uri)
            }
        }

    override fun onResume() {
        super.onResume()
        // Reloads the state on every resume, so the screen reflects changes made while it was in
        // the background.
        viewModel.restoreState(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before the observers and click listeners below, because they all use
        // viewModel.
        viewModel = ViewModelProvider(this, viewModelProvider)[AutoBackupViewModel::class.java]

        binding.topAppBar.setNavigationOnClickListener {
            navigation.navigateBack()
        }

        // The menu must be inflated before signInState is observed, because that observer looks up
        // action_logout in this menu.
        binding.topAppBar.inflateMenu(R.menu.menu_user_auth)
        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_logout -> {
                    signOut()
                    true
                }

                else -> false
            }
        }

        // Creating a location, setting the frequency and backing up now require a subscription;
        // both location pickers below open the same picker without that check.
        binding.btnCreateLocation.setOnClickListener { runWithSubscription { signIn() } }
        binding.btnFindLocation.setOnClickListener { pickExistingLocation() }
        binding.btnSetFrequency.setOnClickListener { runWithSubscription { showFrequencyChooser() } }
        binding.btnUpdateLocation.setOnClickListener { pickExistingLocation() }
        binding.backupNowButton.setOnClickListener { runWithSubscription { backupNow() } }

        // All four observers are bound to the view lifecycle, so they stop before the binding is
        // cleared.
        viewModel.signInState.observe(viewLifecycleOwner, signInStateObserver())
        viewModel.backupFrequency.observe(viewLifecycleOwner, backupFreqObserver())
        viewModel.backupStatus.observe(viewLifecycleOwner, backupStatusObserver())
        viewModel.errorMessage.observe(viewLifecycleOwner, errorMessageObserver())

        val workManager = WorkManager.getInstance(requireContext())
        // Watches every run carrying the manual tag; an empty list, meaning there has been no
        // manual run, returns at once, and only the last entry is checked.
        val workInfos = workManager.getWorkInfosByTagLiveData(AutoBackupWorker.MANUAL_BACKUP_TAG)
        workInfos.observe(viewLifecycleOwner) { infos ->
            val workInfo = infos.lastOrNull() ?: return@observe
            // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so the running flag is
            // cleared in all three cases.
            if (workInfo.state.isFinished) {
                // The worker stored the last time and size; only a run started here, with its
                // progress sheet up, gets the follow-up.
                viewModel.setRunning(false)
                // A finished run that was already stored also arrives when the view is recreated;
                // the sheet is null then, so only the running flag changes.
                if (backupProgressSheet == null) return@observe
                val showErrorDialog = workInfo.state == WorkInfo.State.FAILED
                lifecycleScope.launch {
                    // Keep the progress sheet on screen for at least 1.4 s
                    val elapsed = System.currentTimeMillis() - startTime
                    // If the run finished 500 ms after backupNow, this waits another 900 ms; after
                    // 2000 ms it does not wait.
                    if (elapsed < 1400L) delay(1400L - elapsed)

                    backupProgressSheet?.dismiss()
                    backupProgressSheet = null

                    // Only FAILED gets the dialog; SUCCEEDED and CANCELLED just dismiss the sheet.
                    if (showErrorDialog) {
                        MaterialAlertDialogBuilder(requireActivity())
                            .setTitle(R.string.max_retries_reached_dialog_title)
                            .setMessage(R.string.max_retries_reached_dialog_message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val binding0 = FAutoBackupBinding.inflate(inflater, container, false)
        _binding = binding0
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the sheet here means that a run finishing after the view is gone gets no
        // follow-up dialog.
        backupProgressSheet?.dismiss()
        backupProgressSheet = null
        _binding = null
    }

    // Runs the action for subscribers, otherwise opens the subscription screen
    fun runWithSubscription(action: () -> Unit) {
        // Non-premium users never run the action: the cache fields are set and the subscription
        // screen opens instead.
        if (!appPreferences.isPremiumUser()) {
            NavigationCache.categoryName = "AutoBackupFragment"
            NavigationCache.categoryIcon = "google_backup"
            NavigationCache.categoryColor = ""
            navigation.navigateTo(NavigationDestination.SUBSCRIPTION_SCREEN)
            return
        }
        action()
    }

    /**
     * SignedOut hides the frequency and backup-now buttons and the logout item; SignedIn shows
     * them and puts the email in both the logout title and the account text; a null state only
     * shows a toast.
     */
    private fun signInStateObserver() = Observer<AutoBackupViewModel.SignInState> { state ->
        when (state) {

            is AutoBackupViewModel.SignInState.SignedOut -> {
                binding.btnCreateLocation.setText(R.string.connect_to_drive_action)
                binding.topAppBar.menu.findItem(R.id.action_logout).isVisible = false
                binding.btnCreateLocation.isVisible = true
                binding.btnFindLocation.isVisible = true
                binding.before.isVisible = true
                binding.btnSetFrequency.isVisible = false
                binding.backupNowButton.isVisible = false
                binding.accountText.setText(2131951915)
            }

            is AutoBackupViewModel.SignInState.SignedIn -> {
                binding.btnCreateLocation.setText(R.string.update_create_backup_file_location)
                binding.topAppBar.menu.findItem(R.id.action_logout).isVisible =
                    true
                binding.topAppBar.menu.findItem(R.id.action_logout)
                    .setTitle(state.email)
                binding.btnCreateLocation.isVisible = true
                binding.btnFindLocation.isVisible = true
                binding.before.isVisible = true
                binding.btnSetFrequency.isVisible = true
                binding.backupNowButton.isVisible = true
                binding.accountText.text = state.email
            }

            null -> Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Maps the chooser index to its label, for example 2 gives the 7-day text; null or any other
     * value leaves the text unchanged.
     */
    private fun backupFreqObserver() = Observer<Int?> { freq ->
        when (freq) {
            0 -> binding.tvFrequency.setText(R.string.on_every_exit)
            1 -> binding.tvFrequency.text = getString(R.string.on_every_x_days, 1)
            2 -> binding.tvFrequency.text = getString(R.string.on_every_x_days, 7)
            3 -> binding.tvFrequency.text = getString(R.string.on_every_x_days, 30)
        }
    }

    /**
     * A timestamp of 0 means no backup is recorded yet.
     */
    private fun backupStatusObserver() = Observer<AutoBackupViewModel.BackupStatus?> { status ->
        when (status?.isRunning) {
            false -> {
                binding.btnCreateLocation.isEnabled = true
                binding.btnFindLocation.isEnabled = true
                binding.btnSetFrequency.isEnabled = true
            }

            // All three buttons are disabled while a backup runs, so no second location or
            // frequency action can start.
            true -> {
                binding.btnCreateLocation.isEnabled = false
                binding.btnFindLocation.isEnabled = false
                binding.btnSetFrequency.isEnabled = false
            }

            // A null status changes no button and returns at the next check.
            null -> Unit
        }
        status ?: return@Observer
        // Backup-now follows the same running flag as the three buttons above.
        binding.backupNowButton.isEnabled = !status.isRunning
        // When lastTimestamp is 0, both the date and the size show the same placeholder string
        // instead of formatted values.
        binding.lastBackupText.text = if (status.lastTimestamp == 0L) getString(2131951909) else DateFormatUtils.Companion.formatDate("backup_date", status.lastTimestamp)
        binding.backupSizeText.text = if (status.lastTimestamp == 0L) getString(2131951909) else AppUtils.formatFileSize(status.lastSizeBytes)
    }

    /**
     * The value is a string resource id passed to setMessage; null shows nothing.
     */
    private fun errorMessageObserver() = Observer<Int?> { errorMessage ->
        if (errorMessage != null) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Operation error")
                .setMessage(errorMessage)
                .show()
        }
    }

    private fun signIn() {
        // Nothing is requested until the user taps the snackbar action; if they let it time out,
        // the sign-in state stays as it was.
        Snackbar.make(binding.root, R.string.sign_in_request, Snackbar.LENGTH_LONG)
            .setAction(R.string.sign_in_request_positive) {
                // Without a needed consent the account comes straight from the result; otherwise
                // the consent screen is shown first.
                Identity.getAuthorizationClient(requireContext()).authorize(AutoBackupViewModel.Companion.buildAuthRequest())
                    .addOnSuccessListener { result ->
                        result.pendingIntent?.let { saveFileLauncher.launch(IntentSenderRequest.Builder(it.intentSender).build()) }
                            ?: viewModel.resolveAccount(result, requireContext())
                    }
            }.show()
    }

    private fun signOut() {
        // Sign-out happens only through the snackbar action; if the user ignores it, the account
        // stays signed in.
        Snackbar.make(binding.root, R.string.sign_out_confirmation, Snackbar.LENGTH_LONG)
            .setAction(R.string.sign_out_confirmation_action) {
                viewModel.signOut(requireContext())
            }.show()
    }

    private fun pickExistingLocation() {
        // The argument is the suggested file name for the document the user creates; the result
        // goes to openFileLauncher's callback.
        openFileLauncher.launch(AppUtils.getExportFileName(ExportType.BAK))
    }

    /**
     * The labels follow the chooser index: off, then 1, 7 and 30 days.
     */
    private fun showFrequencyChooser() {
        val labels = arrayOf(getString(R.string.on_every_exit), getString(R.string.on_every_x_days, 1),
            getString(R.string.on_every_x_days, 7), getString(R.string.on_every_x_days, 30))
        // 2001 comes back to the listener as sheetId; the initial selection is the current
        // frequency, or 0 when none is set, and FrequencyChooserListener saves the choice and
        // reschedules the periodic work.
        SingleChoiceBottomSheet.Companion.newInstanceWithItems(2001, R.string.set_auto_backup_frequency, labels,
            viewModel.backupFrequency.value ?: 0 // the value passed to this must be the index
        ).apply { listener = FrequencyChooserListener(this@AutoBackupFragment) }.show(childFragmentManager, "SingleChoiceBottomSheet")
    }

    /**
     * Runs the worker once. startTime is set before the progress sheet is shown and the work is
     * enqueued; the tag tells the manual run apart from the periodic one, and the unique name
     * replaces any earlier manual run, so the observer sees only this one.
     */
    private fun backupNow() {
        startTime = System.currentTimeMillis()
        backupProgressSheet = BackupProgressBottomSheet().also { it.show(childFragmentManager, "BackupProgressBottomSheet") }
        // REPLACE cancels a manual run that is still pending, so a cancelled earlier run also ends
        // up in the tag observer's list.
        WorkManager.getInstance(requireContext()).enqueueUniqueWork(AutoBackupWorker.MANUAL_BACKUP_TAG, ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<AutoBackupWorker>().addTag(AutoBackupWorker.MANUAL_BACKUP_TAG).build())
        // Set after enqueuing; through backupStatus this disables the location, frequency and
        // backup-now buttons until the tag observer clears it.
        viewModel.setRunning(true)
    }

    companion object {
        /**
         * Unique work name and tag of the periodic backup that FrequencyChooserListener schedules
         * and cancels, kept apart from the manual run's tag.
         */
        const val DRIVE_AUTO_BACKUP = "auto_backup_drive"
    }
}
