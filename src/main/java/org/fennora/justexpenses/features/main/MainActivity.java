/*
 * Hosts the app's screens in one activity. It inflates the main layout into a binding by hand and
 * builds a FragNavController with four root tabs (categories, search results, summary, settings)
 * that the bottom navigation bar switches between. navigateTo maps each NavigationDestination to a
 * pushed fragment, a bottom sheet or a back press, reading its inputs from static NavigationCache
 * fields that callers such as handleShortcutIntent and onResume fill in first. After each commit
 * the transaction listener hides or shows the bottom bar and the instant-app banner and turns
 * onBackPressedCallback on or off. Back presses pop the current tab's stack, return to tab 0, or
 * hand over to the system.
 */
package org.fennora.justexpenses.features.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.Insets;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;

import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.fragnav.FragNavController;
import org.fennora.justexpenses.app.fragnav.FragNavTransactionOptions;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.misc.BaseActivity;
import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.databinding.AMainBinding;
import org.fennora.justexpenses.features.analitycs.SummaryFragment;
import org.fennora.justexpenses.features.analitycs.category_details.CategoryDetailsFragment;
import org.fennora.justexpenses.features.analitycs.category_details.CategoryTransactionListFragment;
import org.fennora.justexpenses.features.analitycs.category_list.CategoryListFragment;
import org.fennora.justexpenses.features.app_lock.AppLockFragment;
import org.fennora.justexpenses.features.categories.CategoriesBottomSheet;
import org.fennora.justexpenses.features.categories.CategoriesFragment;
import org.fennora.justexpenses.features.logging.FirebaseAnalyticsLogger;
import org.fennora.justexpenses.features.paywall.PaywallManager;
import org.fennora.justexpenses.features.paywall.PurchaseFragment;
import org.fennora.justexpenses.features.paywall.SubscriptionBottomSheet;
import org.fennora.justexpenses.features.settings.SettingsFragment;
import org.fennora.justexpenses.features.settings.about.AboutFragment;
import org.fennora.justexpenses.features.settings.google_backup.AutoBackupFragment;
import org.fennora.justexpenses.features.settings.google_backup.DriveRestoreFragment;
import org.fennora.justexpenses.features.settings.organise_category.OrganiseCategoryFragment;
import org.fennora.justexpenses.features.settings.share_app.ShareAppFragment;
import org.fennora.justexpenses.features.settings.tip_jar.TipJarFragment;
import org.fennora.justexpenses.features.shared.filter.DataFilterFragment;
import org.fennora.justexpenses.features.shared.filter.DataFilterOption;
import org.fennora.justexpenses.features.transaction.SearchResultFragment;

import androidx.viewbinding.ViewBindings;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import timber.log.Timber;
import unnamed.AndroidCompat;

public final class MainActivity extends BaseActivity implements Navigation {

    /**
     * Assigned once in onCreate. selectTab, updateBarsVisibility and the click listeners reach
     * their views through it, so they must not run before onCreate.
     */
    public AMainBinding binding;

    /**
     * Stays null until onCreate has configured it, which is why most uses below check for null
     * first.
     */
    public FragNavController fragNavController;

    /**
     * Must be non-null before onCreate, which calls clearSuccessfulAuthTimestamp on a fresh start
     * and reads the lock settings through getAppPreferences.
     */
    public AppPreferences preferences;

    /**
     * Used in onResume without a null check, so it must be set before the first resume.
     */
    public PaywallManager paywallManager;

    public AppPreferences getAppPreferences() {
        return preferences;
    }

    /**
     * Tab that back returns to from the root of any other tab; index 0 holds the
     * CategoriesFragment root.
     */
    public static final int defaultTab = 0;

    /**
     * Created enabled. The transaction listener later disables it whenever a CategoriesFragment is
     * on top, so the system handles back there.
     */
    public final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // At the root of a non-default tab, back switches to tab 0. On tab 0 the callback
            // disables itself before re-dispatching, because while enabled the dispatcher would
            // call this same callback again.
            if (fragNavController != null && fragNavController.isRootFragment()) {
                if (fragNavController.currentTabIndex != defaultTab) {
                    selectTab(defaultTab);
                } else {
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                }
            } else {
                // Not at a root: pops one fragment off the current tab's stack using the
                // controller's default animated options.
                FragNavController controller = fragNavController;
                if (controller != null) {
                    FragNavTransactionOptions options = controller.defaultTransactionOptions;
                    if (!controller.isRootFragment()) {
                        int stackIndex = controller.currentTabIndex;
                        if (stackIndex == -1) {
                            throw new IllegalStateException("You can not pop fragments when no tab is selected");
                        }
                        Stack stack = (Stack) controller.fragmentStacks.get(stackIndex);
                        int poppedCount = 1;
                        // poppableCount is the number of fragments above the tab's root. Example:
                        // a stack of 2 gives 1, so clearStack returns to the root and poppedCount
                        // is 1. A stack of 4 gives 3, so only the top fragment is popped.
                        int poppableCount = stack.size() - 1;
                        if (1 >= poppableCount) {
                            controller.clearStack(options);
                            poppedCount = poppableCount;
                        } else {
                            FragmentTransaction transaction = controller.createTransaction(options, true, true);
                            // The popped tag's fragment is dropped from the cache as well as from
                            // the transaction, so a later push cannot pick up the removed
                            // instance.
                            Fragment fragment = controller.getFragment((String) stack.pop());
                            if (fragment != null) {
                                String fragmentTag = fragment.getTag();
                                if (fragmentTag != null) {
                                    controller.fragmentCache.remove(fragmentTag);
                                }
                                transaction.remove(fragment);
                            }
                            // The fragment now on top is reattached in the same transaction.
                            // currentFrag is updated before the listener fires, so the listener's
                            // bar and back-callback checks see the new top.
                            Fragment previous = controller.reattachPreviousFragment(transaction);
                            FragNavController.commitTransaction(transaction, options);
                            controller.currentFrag = previous;
                            FragNavController.TransactionListener listener = controller.transactionListener;
                            if (listener != null) {
                                controller.currentFragment();
                                listener.onTransactionCommitted(FragNavController.TransactionType.POP);
                            }
                        }
                        // nothing could be popped: let the system handle the back press
                        if (poppedCount <= 0) {
                            setEnabled(false);
                            getOnBackPressedDispatcher().onBackPressed();
                        }
                    } else {
                        throw new IllegalStateException("You can not popFragment the rootFragment. If you need to change this fragment, use replaceFragment(fragment)");
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The splash screen and edge-to-edge drawing are installed before super.onCreate and
        // before any content view is set.
        SplashScreen.installSplashScreen(this);
        EdgeToEdge.enable(this);
        // The contrast setting exists only from API 29. Turning it off stops the system from
        // drawing a scrim behind the transparent navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getWindow().setNavigationBarContrastEnforced(false);
        }
        super.onCreate(savedInstanceState);
        // Each required child is looked up in turn, and viewId always holds the id of the last
        // lookup. If any view is missing, the exception below names the first one not found.
        View view = getLayoutInflater().inflate(2131558400, null, false);
        AMainBinding inflated = null;
        int viewId = 2131361909;
        BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(view, viewId);
        if (bottomNavigation != null) {
            viewId = 2131361923;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, viewId);
            if (actionButton != null) {
                viewId = 2131362133;
                FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                if (bannerContainer != null) {
                    viewId = 2131362264;
                    LinearLayout fabContainer = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                    if (fabContainer != null) {
                        viewId = 2131362653;
                        MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(view, viewId);
                        if (textView != null) {
                            inflated = new AMainBinding((LinearLayout) view, bottomNavigation, actionButton,
                                    bannerContainer, fabContainer, textView);
                        }
                    }
                }
            }
        }
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }
        binding = inflated;
        // The fragment container is padded by the system bars at the top and sides.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bannerContainer, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, 0);
            return insets;
        });
        setContentView(binding.getRoot());
        // The controller works on the activity's fragment manager. Its root fragments are in tab
        // order, so list index equals tab index.
        FragNavController controller = new FragNavController(Objects.requireNonNull(getSupportFragmentManager()));
        List<BaseFragment> fragments = CollectionsKt.listOf(new BaseFragment[]{
                new CategoriesFragment(),
                new SearchResultFragment(),
                new SummaryFragment(),
                new SettingsFragment()
        });
        // The controller accepts at most 20 roots; four are passed here.
        if (fragments.size() <= 20) {
            controller.rootFragments = fragments;
        } else {
            throw new IllegalArgumentException("Number of root fragments cannot be greater than 20");
        }
        FragNavTransactionOptions.Builder builder = new FragNavTransactionOptions.Builder();
        // These animated options are the defaults used by the back callback's pops and by
        // reselect's clearStack.
        builder.setAnimated(true);
        controller.defaultTransactionOptions = builder.build();
        // Both callbacks do the same work. The bar and banner are hidden whenever something sits
        // above the tab's root, and back handling is left to the system while a CategoriesFragment
        // is current.
        controller.transactionListener = new FragNavController.TransactionListener() {
            @Override
            public void onTransactionCommitted(FragNavController.TransactionType transactionType) {
                updateBarsVisibility(MainActivity.this, fragNavController != null && !fragNavController.isRootFragment());
                onBackPressedCallback.setEnabled(!((fragNavController != null ? fragNavController.currentFragment() : null) instanceof CategoriesFragment));
            }

            @Override
            public void onTransactionSettled() {
                updateBarsVisibility(MainActivity.this, fragNavController != null && !fragNavController.isRootFragment());
                onBackPressedCallback.setEnabled(!((fragNavController != null ? fragNavController.currentFragment() : null) instanceof CategoriesFragment));
            }
        };
        // Published only after the roots, options and listener are in place, because the listener
        // reads this field.
        fragNavController = controller;

        // Runs on every creation, including first launch, when the bundle is null. On recreation
        // it brings back the stacks saved in onSaveInstanceState.
        this.fragNavController.onRestoreInstanceState(savedInstanceState);
        // Item ids in the order of selectTab: tab 0, 1, 2, and any other id is tab 3.
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            FragNavController.switchTab(fragNavController, id == 2131362352 ? 0 : id == 2131362355 ? 1 : id == 2131362343 ? 2 : 3);
            return true;
        });
        // Reselecting the current tab pops it to its root fragment.
        binding.bottomNavigation.setOnItemReselectedListener(item -> fragNavController.clearStack(fragNavController.defaultTransactionOptions));
        setNavigationBarView$app(binding.bottomNavigation);
        // Passing this activity as lifecycle owner ties the callback's registration to the
        // activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        // The banner is visible only when running as an instant app; it leads to the full app.
        binding.fabContainer.setVisibility(ExtensionsKt.visibilityOf(AndroidCompat.isInstantApp(this)));
        binding.actionButton.setOnClickListener(v -> v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + v.getContext().getPackageName()))));
        binding.fabContainer.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))));
        // Checks the launching intent for a shortcut. Intents that arrive while the activity is
        // alive come through onNewIntent.
        handleShortcutIntent(getIntent());
        // Only a fresh start clears the timestamp, so the first resume asks for the app lock
        // again, while recreation after a configuration change keeps the earlier authentication.
        if (savedInstanceState == null) {
            getAppPreferences().clearSuccessfulAuthTimestamp();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleShortcutIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismisses the notification with null tag and id 0 whenever the activity comes to the
        // foreground.
        NotificationManagerCompat.from(this).cancel(null, 0);
        // first says whether to show the paywall, and second picks the onboarding source over the
        // usage source. The three NavigationCache values become the source, method and
        // content_type of the analytics event logged in navigateTo.
        Pair<Boolean, Boolean> triggerInfo = paywallManager.shouldShowPaywall(this);
        boolean shouldShow = triggerInfo.getFirst();
        if (shouldShow) {
            boolean isOnboarding = triggerInfo.getSecond();
            if (isOnboarding) {
                NavigationCache.categoryName = "PersonalizingFragment";
                NavigationCache.categoryIcon = "onboarding";
            } else {
                NavigationCache.categoryName = "MainActivity";
                NavigationCache.categoryIcon = "usage_manager";
            }
            NavigationCache.categoryColor = "";
            navigateTo(NavigationDestination.SUBSCRIPTION_SCREEN);
        }
        // Runs on every resume, even after the paywall sheet is requested. navigateTo's lock
        // branch decides whether the lock screen actually appears.
        navigateTo(NavigationDestination.APP_LOCK_SCREEN);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (fragNavController != null) {
            // Saves the tab stacks into the same bundle that onCreate later passes to
            // onRestoreInstanceState.
            fragNavController.onSaveInstanceState(outState);
        }
    }

    public void handleShortcutIntent(Intent intent) {
        // A missing extra or an unknown shortcut id does nothing.
        String shortcutId = intent.getStringExtra("shortcut_id");
        if (shortcutId != null) {
            switch (shortcutId) {
                case "enter_expense": {
                    // Both the bar selection and the controller are moved to tab 2, the summary
                    // tab, before a sheet opens over it.
                    selectTab(2);
                    if (fragNavController != null) {
                        FragNavController.switchTab(fragNavController, 2);
                    }
                    // EXPENSE makes the categories sheet receive true for arg_category_type.
                    NavigationCache.selectedCategoryType = CategoryType.EXPENSE;
                    NavigationCache.categoryName = "MainActivity";
                    navigateTo(NavigationDestination.CATEGORY_SCREEN);
                    break;
                }
                case "enter_income": {
                    selectTab(2);
                    if (fragNavController != null) {
                        FragNavController.switchTab(fragNavController, 2);
                    }
                    // Without the preference that navigateTo's lock branch treats as premium,
                    // income entry shows the subscription sheet instead and stops. Its cache
                    // values tag the analytics event with source MainActivity and method
                    // log_income.
                    if (!getAppPreferences().isCategoryFilterEnabled()) {
                        NavigationCache.categoryName = "MainActivity";
                        NavigationCache.categoryIcon = "log_income";
                        NavigationCache.categoryColor = "home_widget";
                        navigateTo(NavigationDestination.SUBSCRIPTION_SCREEN);
                        return;
                    }
                    NavigationCache.selectedCategoryType = CategoryType.INCOME;
                    NavigationCache.categoryName = "MainActivity";
                    navigateTo(NavigationDestination.CATEGORY_SCREEN);
                    break;
                }
            }
        }
    }

    /**
     * Indexes 0 to 2 map to their own items, and any other index maps to the fourth item. Setting
     * the selected item fires the bar's item listener, which switches the controller to that tab.
     */
    public void selectTab(int index) {
        int id;
        switch (index) {
            case 0:
                id = 2131362352;
                break;
            case 1:
                id = 2131362355;
                break;
            case 2:
                id = 2131362343;
                break;
            default:
                id = 2131362356;
        }
        binding.bottomNavigation.setSelectedItemId(id);
    }

    /**
     * hasFrag means a fragment sits above the tab's root. The bar shows only at a root, and the
     * banner only at a root while running as an instant app.
     */
    public static void updateBarsVisibility(MainActivity activity, boolean hasFrag) {
        activity.binding.bottomNavigation.setVisibility(ExtensionsKt.visibilityOf(!hasFrag));
        activity.binding.fabContainer.setVisibility(ExtensionsKt.visibilityOf(
                !hasFrag && AndroidCompat.isInstantApp(activity)
        ));
    }

    @Override
    public void navigateTo(NavigationDestination action) {
        // cases are the declaration positions of NavigationDestination
        switch (action.ordinal()) {
            case 0: {
                if (fragNavController != null) {
                    CategoryDetailsFragment fragment = new CategoryDetailsFragment();
                    Bundle bundle = new Bundle();
                    // Reads the id left in NavigationCache when navigateTo is called, so the
                    // caller must store it first.
                    bundle.putInt("arg_category_id", NavigationCache.selectedCategoryId);
                    fragment.setArguments(bundle);
                    FragNavController.pushFragment(fragNavController, fragment);
                }
                break;
            }
            case 1: {
                if (fragNavController != null) {
                    FragNavController.pushFragment(fragNavController, new AboutFragment());
                }
                break;
            }
            case 2: {
                if (fragNavController != null) {
                    FragNavController.pushFragment(fragNavController, new PurchaseFragment());
                }
                break;
            }
            case 3: {
                // Acts like a system back press, so it goes through onBackPressedCallback whenever
                // that callback is enabled.
                getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 4: {
                if (fragNavController != null) {
                    DataFilterOption filterOption = NavigationCache.dataFilterOption;
                    DataFilterFragment fragment = new DataFilterFragment();
                    Bundle bundle = new Bundle();
                    // The current filter option travels to the fragment as a Parcelable argument.
                    bundle.putParcelable("arg_filter_option", filterOption);
                    fragment.setArguments(bundle);
                    FragNavController.pushFragment(fragNavController, fragment);
                }
                break;
            }
            case 5: {
                if (fragNavController != null) {
                    FragNavController.pushFragment(fragNavController, new OrganiseCategoryFragment());
                }
                break;
            }
            case 6: {
                if (fragNavController != null) {
                    FragNavController.pushFragment(fragNavController, new TipJarFragment());
                }
                break;
            }
            case 7: {
                if (fragNavController != null) {
                    FragNavController.pushFragment(fragNavController, new AutoBackupFragment());
                }
                break;
            }
            case 8: {
                if (fragNavController != null) {
                    FragNavController.pushFragment(fragNavController, new ShareAppFragment());
                }
                break;
            }
            case 9: {
                if (fragNavController != null) {
                    Bundle bundle = new Bundle();
                    CategoryListFragment fragment = new CategoryListFragment();
                    fragment.setArguments(bundle);
                    FragNavController.pushFragment(fragNavController, fragment);
                }
                break;
            }
            case 10: {
                if (fragNavController != null) {
                    CategoryTransactionListFragment fragment = new CategoryTransactionListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("arg_category_id", NavigationCache.selectedCategoryId);
                    fragment.setArguments(bundle);
                    FragNavController.pushFragment(fragNavController, fragment);
                }
                break;
            }
            case 11: {
                // Logs whatever the caller last put in the three cache fields. Example: an
                // onboarding trigger from onResume logs source PersonalizingFragment, method
                // onboarding and an empty content_type.
                FirebaseAnalyticsLogger.logEvent("je_paywall_trigger", MapsKt.mapOf(
                        new Pair<>("source", NavigationCache.categoryName),
                        new Pair<>("method", NavigationCache.categoryIcon),
                        new Pair<>("content_type", NavigationCache.categoryColor)
                ));

                if (fragNavController != null) {
                    SubscriptionBottomSheet sheet = new SubscriptionBottomSheet();
                    // Only one tracked dialog is kept. It goes on the current fragment's child
                    // manager when that fragment is added, and on the activity-level manager
                    // otherwise.
                    fragNavController.clearDialogFragment();
                    Fragment current = fragNavController.currentFragment();
                    FragmentManager manager;
                    if (current != null && current.isAdded()) {
                        manager = current.getChildFragmentManager();
                    } else {
                        manager = fragNavController.fragmentManager;
                    }
                    fragNavController.currentDialogFragment = sheet;
                    try {
                        sheet.show(manager, sheet.getClass().getName());
                    } catch (IllegalStateException e) {
                        // the dialog can't be shown in the current state
                    }
                }
                break;
            }
            case 12: {
                if (fragNavController != null) {
                    CategoryType categoryType = NavigationCache.selectedCategoryType;
                    String source = NavigationCache.categoryName;
                    CategoriesBottomSheet sheet = new CategoriesBottomSheet();
                    Bundle bundle = new Bundle();
                    // Stored as a boolean: true for EXPENSE, false for any other type such as
                    // INCOME.
                    bundle.putBoolean("arg_category_type", categoryType == CategoryType.EXPENSE);
                    bundle.putString("arg_input_source", source);
                    sheet.setArguments(bundle);
                    fragNavController.clearDialogFragment();
                    Fragment current = fragNavController.currentFragment();
                    FragmentManager manager;
                    if (current != null && current.isAdded()) {
                        manager = current.getChildFragmentManager();
                    } else {
                        manager = fragNavController.fragmentManager;
                    }
                    fragNavController.currentDialogFragment = sheet;
                    try {
                        sheet.show(manager, sheet.getClass().getName());
                    } catch (IllegalStateException e) {
                        // the dialog can't be shown in the current state
                    }
                }
                break;
            }
            case 13: {
                if (fragNavController != null) {
                    FragNavController.pushFragment(fragNavController, new SearchResultFragment());
                }
                break;
            }
            case 14: {
                // Guards run in order, and the first one that matches skips the lock: premium flag
                // off, lock off, recent authentication, lock already on top.
                if (!getAppPreferences().isCategoryFilterEnabled()) {
                    Timber.d("App lock skipped: not premium");
                    return;
                }
                if (!getAppPreferences().isAppLocked()) {
                    Timber.d("App lock skipped: lock is off");
                    return;
                }
                // A stored timestamp of 0 means no recorded authentication, so the lock is shown.
                // The window is 5*60*1000 = 300000 ms: with authentication at t, a resume at
                // t+120000 is skipped, while one at t+400000 shows the lock.
                if (getAppPreferences().getSuccessfulAuthTimestamp() != 0L
                        && (System.currentTimeMillis() - getAppPreferences().getSuccessfulAuthTimestamp()) < (5 * 60 * 1000)) {
                    Timber.d("App lock skipped: authenticated less than 5 minutes ago");
                    return;
                }
                // Prevents repeated resumes from stacking a second lock screen on top of the
                // first.
                if ((fragNavController != null ? fragNavController.currentFragment() : null) instanceof AppLockFragment) {
                    Timber.d("App lock skipped: already shown");
                    return;
                }
                if (fragNavController != null) {
                    FragNavController.pushFragment(fragNavController, new AppLockFragment());
                }
                break;
            }
            case 15: {
                if (fragNavController != null) {
                    FragNavController.pushFragment(fragNavController, new AutoBackupFragment());
                }
                break;
            }
            case 16: {
                if (fragNavController != null) {
                    FragNavController.pushFragment(fragNavController, new DriveRestoreFragment());
                }
                break;
            }
            default:
                // Reached for any ordinal above 16. It shows the destination's name with "not
                // found" instead of navigating.
                showMessage(this, action + " not found");
        }
    }
}
