/*
 * Builds the settings screen in two steps. onCreateView inflates the layout by hand, checks that
 * every expected child view exists and keeps ten of them in an FSettingsBinding. onViewCreated
 * then fills those views from AppPreferences and attaches SettingsClickListener instances to the
 * rows and switches. Theme and grid choices come back through applyTheme and applyGridSize, which
 * the bottom-sheet listeners call. The app-lock switch is tied to BiometricPromptManager, whose
 * result flow either restores the switch from preferences or saves the new lock state.
 */
package org.fennora.justexpenses.features.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.materialswitch.MaterialSwitch
import kotlinx.coroutines.launch
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.App
import org.fennora.justexpenses.app.extensions.DateExtensionsKt
import org.fennora.justexpenses.app.helper.billing.BillingQueryRunner
import org.fennora.justexpenses.app.helper.data_filter.DataFilterManager
import org.fennora.justexpenses.app.helper.navigation.Navigation
import org.fennora.justexpenses.app.misc.BaseFragment
import org.fennora.justexpenses.app.storage.CategoryRepo
import org.fennora.justexpenses.app.storage.TransactionRepo
import org.fennora.justexpenses.app.storage.shared.AppDefaultPresets
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.app.utils.AppUtils
import org.fennora.justexpenses.app.utils.DateFormatUtils
import org.fennora.justexpenses.databinding.FSettingsBinding
import org.fennora.justexpenses.features.app_lock.BiometricPromptManager
import timber.log.Timber
import unnamed.SettingsClickListener

class SettingsFragment : BaseFragment(R.layout.f_settings) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so methods that use binding!! need a live
     * view. updateAuthTimestamp is the exception: it checks for null and returns early.
     */
    var binding: FSettingsBinding? = null

    lateinit var dataFilterManager: DataFilterManager

    /**
     * These lateinit fields are never assigned in this class. They must be set before
     * onViewCreated reads them, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var appPreferences: AppPreferences
    lateinit var transactionRepo: TransactionRepo
    lateinit var categoryRepo: CategoryRepo
    lateinit var navigation: Navigation
    lateinit var billingQueryRunner: BillingQueryRunner
    /**
     * In onViewCreated, every row listed here gets a SettingsClickListener built with the argument
     * 0. A new row needs its id added here to get that listener.
     */
    val clickableIds = arrayListOf(
        R.id.reminder,
        R.id.category,
        R.id.theme_picker,
        R.id.grid_column_span,
        R.id.number_format,
        R.id.app_language,
        R.id.tip_jar,
        R.id.backup,
        R.id.restore,
        R.id.report,
        R.id.invite,
        R.id.rate_app,
        R.id.feedback,
        R.id.privacy_policy,
        R.id.app_credits,
        R.id.about
    )

    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * being created, which the Activity Result API requires before the fragment is started.
     * Whatever result comes back, the biometric prompt is shown again.
     */
    val authLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { biometricViewModel.showBiometricPrompt() }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding on to destroyed views. Any later
        // binding!! call then throws instead of touching stale views.
        binding = null
    }

    /**
     * Lazy because requireActivity throws before the fragment is attached. The first access, in
     * onViewCreated, builds the manager with the activity and authLauncher.
     */
    val biometricViewModel: BiometricPromptManager by lazy { BiometricPromptManager(requireActivity(), authLauncher) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // this.view is the same root that was passed in as view. Ids absent from the layout are
        // skipped by the safe calls rather than causing a failure.
        clickableIds.forEach { id ->
            this@SettingsFragment.view?.findViewById<View>(id)?.setOnClickListener(SettingsClickListener(this@SettingsFragment, 0))
        }
        // The toolbar navigation icon, the app-lock switch and the haptic switch each get a
        // SettingsClickListener with its own integer argument: 2, 1 and 3.
        this.view?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener(SettingsClickListener(this, 2))
        updateAuthTimestamp()
        binding?.tvDefaultAmount?.text =
            AppUtils.formatMoney(AppDefaultPresets.defaultAmount, appPreferences)
        // Inside post, this runs on a later pass of the main-thread queue, after onViewCreated
        // returns, and the click listener is attached only after the initial state is set. The
        // switch shows on only when both flags are true; for example, a locked app with the
        // category filter off shows the switch off.
        binding?.sAppLock?.post {
            binding?.sAppLock?.isChecked = appPreferences.isAppLocked() && appPreferences.isCategoryFilterEnabled()
            binding?.sAppLock?.setOnClickListener(SettingsClickListener(this, 1))
        }
        binding?.sReminder?.post { binding?.sReminder?.isChecked = appPreferences.isReminderEnabled() }
        // The haptic switch is not part of FSettingsBinding, so it is looked up directly.
        this.view?.findViewById<MaterialSwitch>(R.id.s_haptic)?.apply {
            isChecked = appPreferences.isHapticEnabled()
            setOnClickListener(SettingsClickListener(this@SettingsFragment, 3))
        }
        // Both calls replay the stored values so that the summary texts match preferences.
        // applyGridSize also writes the same value back.
        applyTheme(theme = appPreferences.getTheme())
        applyGridSize(sizeOption = appPreferences.getGridSize())
        // With the category filter on, the import/export card and two of its icons are hidden.
        if (appPreferences.isCategoryFilterEnabled()) {
            binding!!.cImportExport.visibility = View.GONE
            binding!!.iv.visibility = View.GONE
            binding!!.ivCsvIconExport.visibility = View.GONE
        }

        // The purchase query's result is ignored; only its errors are logged.
        billingQueryRunner
            .queryPurchases()
            .subscribe({}, { Timber.e(it) })

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed. An
        // authentication error puts the switch back to the stored state. A success records the
        // time and saves the switch's current state as the lock setting. Other result types change
        // nothing.
        viewLifecycleOwner.lifecycleScope.launch {
            biometricViewModel.resultFlow.collect { result ->
                if (result is BiometricPromptManager.BiometricResult.AuthenticationError) {
                    Timber.d(result.toString())
                    binding!!.sAppLock.isChecked = appPreferences.isAppLocked() && appPreferences.isCategoryFilterEnabled()
                } else if (result is BiometricPromptManager.BiometricResult.AuthenticationSuccess) {
                    appPreferences.updateSuccessfulAuthTimestamp()
                    appPreferences.setAppLocked(binding!!.sAppLock.isChecked)
                }
            }
        }
    }

    /**
     * Stores the option first, then shows its label: 0 is large, 1 is medium, and any other value,
     * such as 2 or -1, is compact. Throws if the view is gone, because of binding!!.
     */
    fun applyGridSize(sizeOption: Int) {
        appPreferences.setGridSize(sizeOption)
        binding!!.tvCurrentGridSize.text = when (sizeOption) {
            0 -> getString(R.string.large)
            1 -> getString(R.string.medium)
            else -> getString(R.string.compact)
        }
    }

    /**
     * Shows the reminder time when reminders are enabled and the disabled text otherwise. The
     * stored time is converted with toDate and formatted with the "time" pattern key.
     */
    fun updateAuthTimestamp() {
        if (binding == null) return
        if (appPreferences.isReminderEnabled()) {
            binding!!.tvReminderTime.text =
                DateFormatUtils.Companion.formatDate("time", DateExtensionsKt.toDate(appPreferences.getReminderTime()).time)
        } else {
            binding!!.tvReminderTime.setText(R.string.disabled)
        }
    }

    /**
     * Passes the theme to App.instance and labels it: 0 is light, 1 is dark and any other value is
     * system default. Unlike applyGridSize, it writes nothing to appPreferences itself.
     */
    fun applyTheme(theme: Int) {
        App.instance.setTheme(theme)
        binding!!.tvCurrentTheme.text = when (theme) {
            0 -> getString(R.string.light)
            1 -> getString(R.string.dark)
            else -> getString(R.string.system_default)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Each requireChild call below throws if its id is missing or has another type. The layout
        // must therefore keep all these views, although only some of them reach the binding.
        val vRoot = inflater.inflate(R.layout.f_settings, container, false)
        val vLanguage = vRoot.requireChild<ConstraintLayout>(R.id.app_language)
        val vPinProtection = vRoot.requireChild<ConstraintLayout>(R.id.ry_pin_protection)
        val vTipJar = vRoot.requireChild<ConstraintLayout>(R.id.tip_jar)
        val vNumberFormat = vRoot.requireChild<ConstraintLayout>(R.id.number_format)
        val vGridSize = vRoot.requireChild<ConstraintLayout>(R.id.grid_column_span)
        val vTheme = vRoot.requireChild<ConstraintLayout>(R.id.theme_picker)
        val vReminder = vRoot.requireChild<ConstraintLayout>(R.id.reminder)
        val vModifyCategories = vRoot.requireChild<ConstraintLayout>(R.id.category)
        val vReport = vRoot.requireChild<ConstraintLayout>(R.id.report)
        val vInvite = vRoot.requireChild<ConstraintLayout>(R.id.invite)
        val vBackup = vRoot.requireChild<ConstraintLayout>(R.id.backup)
        val vRateApp = vRoot.requireChild<ConstraintLayout>(R.id.rate_app)
        val vFeedback = vRoot.requireChild<ConstraintLayout>(R.id.feedback)
        val vPrivacyPolicy = vRoot.requireChild<ConstraintLayout>(R.id.privacy_policy)
        val vAppCredits = vRoot.requireChild<ConstraintLayout>(R.id.app_credits)
        val vRestore = vRoot.requireChild<ConstraintLayout>(R.id.restore)
        val vAbout = vRoot.requireChild<ConstraintLayout>(R.id.about)
        val vImportExport = vRoot.requireChild<CardView>(R.id.c_import_export)
        val ivAuthModeNext = vRoot.requireChild<ImageView>(R.id.iv_auth_mode_next)
        val ivThemeNext = vRoot.requireChild<ImageView>(R.id.iv_theme_next)
        val ivGridSizeNext = vRoot.requireChild<ImageView>(R.id.iv_grid_size_next)
        val ivCSVIconExport = vRoot.requireChild<ImageView>(R.id.iv_csv_icon_export)
        val ivCSVIconImport = vRoot.requireChild<ImageView>(R.id.iv_csv_icon_import)
        val iv = vRoot.requireChild<ImageView>(R.id.iv)
        val ivNext5 = vRoot.requireChild<ImageView>(R.id.iv_next_5)
        val ivNext6 = vRoot.requireChild<ImageView>(R.id.iv_next_6)
        val ivNext7 = vRoot.requireChild<ImageView>(R.id.iv_next_7)
        val ivNext8 = vRoot.requireChild<ImageView>(R.id.iv_next_8)
        val ivReminderNext = vRoot.requireChild<ImageView>(R.id.iv_reminder_next)
        val ivApperanceNext = vRoot.requireChild<ImageView>(R.id.iv_appearance_next)
        val ivSecurityNext = vRoot.requireChild<ImageView>(R.id.iv_security_next)
        val ivGridBar = vRoot.requireChild<ImageView>(R.id.iv_grid_bar)
        val vgSecurity = vRoot.requireChild<ImageView>(R.id.iv_grip)
        val ivPinProtectionNext = vRoot.requireChild<ImageView>(R.id.iv_pin_protection_next)
        val ivCurrencyNext = vRoot.requireChild<ImageView>(R.id.iv_currency_next)
        val ivDefaultAmountNext = vRoot.requireChild<ImageView>(R.id.iv_default_amount_next)
        val scrollView = vRoot.requireChild<NestedScrollView>(R.id.scrollView)
        val sAppLock = vRoot.requireChild<MaterialSwitch>(R.id.s_app_lock)
        val sReminder = vRoot.requireChild<MaterialSwitch>(R.id.s_reminder)
        val toolbar = vRoot.requireChild<MaterialToolbar>(R.id.toolbar)
        val tvCurrentTheme = vRoot.requireChild<TextView>(R.id.tv_current_theme)
        val tvDefaultAmount = vRoot.requireChild<TextView>(R.id.tv_default_amount)
        val tvDefaultCategory = vRoot.requireChild<TextView>(R.id.tv_default_category)
        val tvPinProtectionStatus = vRoot.requireChild<TextView>(R.id.tv_pin_protection_status)
        val tvReminderTime = vRoot.requireChild<TextView>(R.id.tv_reminder_time)
        val tvAuthModeStatus = vRoot.requireChild<TextView>(R.id.tv_auth_mode_status)
        val tvCurrentGridSize = vRoot.requireChild<TextView>(R.id.tv_current_grid_size)
        val tvcurrentGridItemSize = vRoot.requireChild<TextView>(R.id.tv_current_grid_item_size)
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val root = vRoot as ConstraintLayout
        // The arguments are positional, so their order must match FSettingsBinding's constructor.
        binding = FSettingsBinding(
            root,
            vImportExport,
            ivCSVIconExport,
            iv,
            sAppLock,
            sReminder,
            tvCurrentTheme,
            tvDefaultAmount,
            tvReminderTime,
            tvCurrentGridSize
        )
        return root
    }

    // Finds a required child of the inflated layout, failing the way generated view binding code does.
    private inline fun <reified T : View> View.requireChild(
        @IdRes idRes: Int
    ): T {
        // findChildViewById returns null rather than throwing, so the explicit check turns a
        // missing view into an error that names the id.
        val view: T? = ViewBindings.findChildViewById(this, idRes)
        if (view == null) {
            throw NullPointerException("Missing required view with ID: ${this.resources.getResourceName(idRes)}")
        }
        return view
    }

    companion object
}
