/*
 * Handles clicks for the settings screen, with one class serving several views and kind choosing
 * the behaviour. Kind 0 dispatches on the clicked view's id: some rows open bottom sheets on the
 * fragment's child fragment manager, whose callbacks refresh the row afterwards, while others
 * navigate through the fragment's navigation or launch system screens. Premium-only features first
 * check isPremiumUser and, for non-premium users, record the origin in NavigationCache before
 * opening the subscription screen. Kind 1 guards the app-lock switch, kind 2 goes back, and any
 * other kind stores the haptic switch state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.materialswitch.MaterialSwitch;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.helper.data_filter.DataFilterManager;
import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.storage.shared.AppDefaultPresets;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.databinding.FSettingsBinding;
import org.fennora.justexpenses.features.settings.GridBottomSheetListener;
import org.fennora.justexpenses.features.settings.SettingsFragment;
import org.fennora.justexpenses.features.settings.ThemeBottomSheetListener;
import org.fennora.justexpenses.features.settings.number_format.NumberFormatBottomSheet;
import org.fennora.justexpenses.features.settings.reminder.DailyReminderBottomSheet;
import org.fennora.justexpenses.features.shared.filter.DataFilterOption;
import org.fennora.justexpenses.features.shared.filter.DataFilterType;
import org.fennora.justexpenses.features.shared.single_choice.SingleChoiceBottomSheet;

public final class SettingsClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;
    /**
     * 0 means settings rows by view id, 1 the app-lock switch, 2 navigate back; any other value
     * treats the view as the haptic MaterialSwitch.
     */
    public final int kind;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // A view id not matched below falls through and nothing happens.
                int viewId = view.getId();
                if (viewId == R.id.reminder) {
                    DailyReminderBottomSheet dailyReminderBottomSheet = new DailyReminderBottomSheet();
                    // On dismiss the reminder row shows the stored state again.
                    dailyReminderBottomSheet.dismissListener = () -> {
                        fragment.updateAuthTimestamp();
                        // The null check skips the refresh when the fragment has no binding at
                        // dismiss time.
                        if (fragment.getBinding() != null) fragment.getBinding().sReminder.setChecked(fragment.getAppPreferences().isReminderEnabled());
                        return null;
                    };
                    dailyReminderBottomSheet.show(this.fragment.getChildFragmentManager(), "DailyReminderBottomSheet");
                } else if (viewId == R.id.tip_jar) {
                    fragment.getNavigation().navigate(NavigationDestination.TIP_JAR_SCREEN);
                } else if (viewId == R.id.number_format) {
                    NumberFormatBottomSheet numberFormatBottomSheet = new NumberFormatBottomSheet();
                    // On dismiss the example amount shows the stored number format.
                    numberFormatBottomSheet.dismissListener = () -> {
                        if (fragment.getBinding() != null) fragment.getBinding().tvDefaultAmount.setText(AppUtils.formatMoney(AppDefaultPresets.defaultAmount, fragment.getAppPreferences()));
                        return null;
                    };
                    numberFormatBottomSheet.show(this.fragment.getChildFragmentManager(), "NumberFormatBottomSheet");
                } else if (viewId == R.id.theme_picker) {
                    // The sheet opens with the stored theme preselected; its first argument, 1001,
                    // differs from the grid sheet's 1002, and the selection is handled by
                    // ThemeBottomSheetListener.
                    SingleChoiceBottomSheet themeSelectionBottomSheet = SingleChoiceBottomSheet.Companion.newInstance(1001, R.string.theme, R.array.app_theme, this.fragment.getAppPreferences().getTheme());
                    themeSelectionBottomSheet.listener = new ThemeBottomSheetListener(this.fragment);
                    themeSelectionBottomSheet.show(this.fragment.getChildFragmentManager(), "SingleChoiceBottomSheet");
                } else if (viewId == R.id.category) {
                    fragment.getNavigation().navigate(NavigationDestination.ORGANISE_CATEGORY_SCREEN);
                } else if (viewId == R.id.app_language) {
                    Context context = this.fragment.requireContext();
                    Intent intent;
                    // API 33 added a per-app language screen in system settings; older versions
                    // fall back to the app's details screen, both addressed by a package URI.
                    if (Build.VERSION.SDK_INT >= 33) {
                        intent = new Intent(Settings.ACTION_APP_LOCALE_SETTINGS);
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    } else {
                        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    }
                    context.startActivity(intent);
                } else if (viewId == R.id.grid_column_span) {
                    if (this.fragment.getAppPreferences().isPremiumUser()) {
                        SingleChoiceBottomSheet gridSelectionBottomSheet = SingleChoiceBottomSheet.Companion.newInstance(1002, R.string.column_span, R.array.grid_span, this.fragment.getAppPreferences().getGridSize());
                        gridSelectionBottomSheet.listener = new GridBottomSheetListener(this.fragment);
                        gridSelectionBottomSheet.show(this.fragment.getChildFragmentManager(), "SingleChoiceBottomSheet");
                    } else {
                        // Non-premium users get the subscription screen instead; NavigationCache
                        // is filled with this fragment's class name and the "grid_span" key, with
                        // an empty color, before navigating, the same pattern used by the report
                        // row and the app-lock switch.
                        NavigationCache.categoryName = SettingsFragment.class.getSimpleName();
                        NavigationCache.categoryIcon = "grid_span";
                        NavigationCache.categoryColor = "";
                        this.fragment.getNavigation().navigate(NavigationDestination.SUBSCRIPTION_SCREEN);
                    }
                } else if (viewId == R.id.backup) {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, so navigation only runs while attached; its return value is not
                    // used.
                    this.fragment.requireActivity();
                    fragment.getNavigation().navigate(NavigationDestination.BACKUP_SCREEN);
                } else if (viewId == R.id.restore) {
                    this.fragment.requireActivity();
                    fragment.getNavigation().navigate(NavigationDestination.GOOGLE_RESTORE_SCREEN);
                } else if (viewId == R.id.report) {
                    if (this.fragment.getAppPreferences().isPremiumUser()) {
                        CategoryType categoryType = NavigationCache.selectedCategoryType;
                        DataFilterManager dataFilterManager = fragment.getDataFilterManager();
                        // The report flow passes its inputs through NavigationCache: the current
                        // filter and a REPORT-type option with result counts enabled are stored
                        // before the data filter screen opens.
                        NavigationCache.filter = dataFilterManager.getFilter();
                        DataFilterOption.Builder builder = new DataFilterOption.Builder();
                        builder.filterType = DataFilterType.REPORT;
                        builder.resultCountEnabled = true;
                        NavigationCache.dataFilterOption = builder.build();
                        this.fragment.requireActivity();
                        fragment.getNavigation().navigate(NavigationDestination.DATA_FILTER_SCREEN);
                    } else {
                        NavigationCache.categoryName = SettingsFragment.class.getSimpleName();
                        NavigationCache.categoryIcon = "report";
                        NavigationCache.categoryColor = "";
                        fragment.getNavigation().navigate(NavigationDestination.SUBSCRIPTION_SCREEN);
                    }
                } else if (viewId == R.id.invite) {
                    fragment.getNavigation().navigate(NavigationDestination.SHARE_SCREEN);
                } else if (viewId == R.id.rate_app) {
                    FragmentActivity fragmentActivity = this.fragment.requireActivity();
                    // A main-looper Handler is shared by the five rating buttons.
                    Handler handler = new Handler(Looper.getMainLooper());
                    LayoutInflater layoutInflater = fragmentActivity.getLayoutInflater();
                    View customView = layoutInflater.inflate(R.layout.custom_app_rating_dailog_dialog, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(fragmentActivity);
                    builder.setView(customView);
                    // Submit opens the Play Store through AppUtils; Cancel has no listener, so it
                    // only dismisses the dialog.
                    builder.setPositiveButton(R.string.submit, (dialog, which) -> AppUtils.openPlayStore(fragmentActivity));
                    builder.setNegativeButton(R.string.cancel, null);
                    AlertDialog alertDialog = builder.create();
                    // The dialog is shown before its star buttons are wired; each of the five
                    // buttons then gets a RatingButtonListener with the same handler, activity and
                    // dialog, and an index from 0 for the first to 4 for the fifth.
                    alertDialog.show();

                    ((ImageButton) customView.findViewById(R.id.one)).setOnClickListener(new RatingButtonListener(handler, fragmentActivity, alertDialog, 0));
                    ((ImageButton) customView.findViewById(R.id.two)).setOnClickListener(new RatingButtonListener(handler, fragmentActivity, alertDialog, 1));
                    ((ImageButton) customView.findViewById(R.id.three)).setOnClickListener(new RatingButtonListener(handler, fragmentActivity, alertDialog, 2));
                    ((ImageButton) customView.findViewById(R.id.four)).setOnClickListener(new RatingButtonListener(handler, fragmentActivity, alertDialog, 3));
                    ((ImageButton) customView.findViewById(R.id.five)).setOnClickListener(new RatingButtonListener(handler, fragmentActivity, alertDialog, 4));
                } else if (viewId == R.id.feedback) {
                    this.fragment.requireActivity();

                    // Premium and free users get different email subjects; if getContext returns
                    // null, the subject passed is null too.
                    if (this.fragment.getAppPreferences().isPremiumUser()) {
                        Context context = this.fragment.getContext();
                        AppUtils.sendEmail(context, context != null ? context.getString(R.string.email_subject_pro_version) : null);
                    } else {
                        Context context = this.fragment.getContext();
                        AppUtils.sendEmail(context, context != null ? context.getString(R.string.email_subject_free_version) : null);
                    }
                } else if (viewId == R.id.privacy_policy) {
                    // openUrl returns a string, and when it is non-empty it is shown to the user
                    // through BaseFragment.showMessage; the credits row below does the same with
                    // the terms URL.
                    String whichLink = AppUtils.openUrl(this.fragment.getContext(), AppDefaultPresets.privacyPolicyUrl);
                    if (!TextUtils.isEmpty(whichLink)) {
                        BaseFragment.showMessage(fragment, whichLink);
                    }
                } else if (viewId == R.id.app_credits) {
                    String whichLink = AppUtils.openUrl(this.fragment.getContext(), AppDefaultPresets.termsUrl);
                    if (!TextUtils.isEmpty(whichLink)) {
                        BaseFragment.showMessage(fragment, whichLink);
                    }
                } else if (viewId == R.id.about) {
                    fragment.getNavigation().navigate(NavigationDestination.ABOUT_SCREEN);
                }
                break;
            case 1:
                // App lock is premium-only. A non-premium tap goes to the subscription screen and
                // resets the switch to isAppLocked combined with isPremiumUser, so the switch
                // shows the stored state rather than the tap.
                if (!this.fragment.getAppPreferences().isPremiumUser()) {
                    NavigationCache.categoryName = SettingsFragment.class.getSimpleName();
                    NavigationCache.categoryIcon = "app_lock";
                    NavigationCache.categoryColor = "";
                    this.fragment.getNavigation().navigate(NavigationDestination.SUBSCRIPTION_SCREEN);
                    FSettingsBinding binding = fragment.getBinding();
                    binding.sAppLock.setChecked(fragment.getAppPreferences().isAppLocked() && fragment.getAppPreferences().isPremiumUser());
                } else {
                    // Premium users are sent through the biometric prompt; this listener leaves
                    // the switch as the tap left it.
                    this.fragment.getBiometricViewModel().showBiometricPrompt();
                }
                break;
            case 2:
                fragment.getNavigation().navigate(NavigationDestination.BACK);
                break;
            default:
                // Only valid when this listener is on a MaterialSwitch, since any other view fails
                // the cast; a compound button toggles before onClick runs, so isChecked is already
                // the new state.
                boolean checked = ((MaterialSwitch) view).isChecked();
                fragment.getAppPreferences().setHapticEnabled(checked);
                break;
        }
    }
}
