/*
 * One callback object stands in for many interface implementations, and the kind code picks how
 * target is cast and which method receives the call. accept and apply switch on kind to reach a
 * RoomQueryDispatcher, ValueSink, SubscriptionCallback, EventDispatcher or ActionDispatcher. run
 * uses kind 5 versus any other kind to set the app-locked preference from a purchase screen or a
 * subscription sheet. splitIterator, onSettingsEvent and onMenuItemClick ignore kind and always
 * cast target to one fixed type. If kind and target disagree, the cast throws ClassCastException.
 */
package unnamed;

import android.view.MenuItem;

import java.util.Iterator;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.features.app_lock.BiometricPromptManager;
import org.fennora.justexpenses.features.onboarding.OnboardingActivity;
import org.fennora.justexpenses.features.paywall.PurchaseFragment;
import org.fennora.justexpenses.features.paywall.SubscriptionBottomSheet;
import org.fennora.justexpenses.features.settings.SettingsFragment;
import org.fennora.justexpenses.features.settings.organise_category.OrganiseCategoryFragment;
import org.fennora.justexpenses.features.settings.organise_category.OrganiseCategoryViewModel;
import org.fennora.justexpenses.features.shared.manage_category.ManageCategoryBottomSheet;
import org.fennora.justexpenses.features.shared.manage_category.ManageMode;

public final class DelegatingCallback implements Transform, MenuItemClickListener, Task, SettingsListener, ValueCallback {
    /**
     * Selects the branch in accept, apply and run. It must match the runtime type of target.
     */
    public final int kind;
    /**
     * Receiver of every delegated call. Its required type depends on which method is called and,
     * for the switching methods, on kind.
     */
    public final Object target;

    public DelegatingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind: target must be a SplitConfig, which is handed with the splitter and text to a
     * new StringSplitIterator.
     */
    public Iterator splitIterator(Splitter splitter, CharSequence charSequence) {
        SplitConfig splitConfig = (SplitConfig) this.target;
        return new StringSplitIterator(splitter, charSequence, splitConfig);
    }

    @Override
    public void accept(Object object) {
        // Kinds with no case here, such as 1, 5, 7, 15 to 17, 19 or anything above 28, fall to the
        // default ValueSink push. For example, kind 24 goes to handleResult while kind 19 is
        // pushed.
        switch (this.kind) {
            case 28: {
                ((RoomQueryDispatcher) this.target).invoke(object);
                break;
            }
            case 27: {
                ((ValueSink) this.target).push(object);
                break;
            }
            case 26: {
                ((RoomQueryDispatcher) this.target).invoke(object);
                break;
            }
            case 25: {
                ((ValueSink) this.target).push(object);
                break;
            }
            case 24: {
                ((SubscriptionCallback) this.target).handleResult(object);
                break;
            }
            case 23: {
                ((SubscriptionCallback) this.target).handleResult(object);
                break;
            }
            case 22: {
                ((SubscriptionCallback) this.target).handleResult(object);
                break;
            }
            case 21: {
                ((SubscriptionCallback) this.target).handleResult(object);
                break;
            }
            case 20: {
                ((SubscriptionCallback) this.target).handleResult(object);
                break;
            }
            case 18: {
                ((SubscriptionCallback) this.target).handleResult(object);
                break;
            }
            case 14: {
                ((EventDispatcher) this.target).dispatch(object);
                break;
            }
            case 13: {
                ((EventDispatcher) this.target).dispatch(object);
                break;
            }
            case 12: {
                ((EventDispatcher) this.target).dispatch(object);
                break;
            }
            case 11: {
                ((EventDispatcher) this.target).dispatch(object);
                break;
            }
            case 10: {
                ((EventDispatcher) this.target).dispatch(object);
                break;
            }
            case 9: {
                ((EventDispatcher) this.target).dispatch(object);
                break;
            }
            case 8: {
                ((EventDispatcher) this.target).dispatch(object);
                break;
            }
            case 6: {
                ((EventDispatcher) this.target).dispatch(object);
                break;
            }
            case 4: {
                ((RoomQueryDispatcher) this.target).invoke(object);
                break;
            }
            case 3: {
                ((ActionDispatcher) this.target).invoke(object);
                break;
            }
            case 2: {
                ((RoomQueryDispatcher) this.target).invoke(object);
                break;
            }
            // The object is handed to RoomQueryDispatcher.invoke, as for kinds 2, 4, 26 and 28.
            case 0: {
                RoomQueryDispatcher dispatcher = (RoomQueryDispatcher) this.target;
                int code = OnboardingActivity.DEFAULT_CODE;
                dispatcher.invoke(object);
                break;
            }
            default: {
                ((ValueSink) this.target).push(object);
                break;
            }
        }
    }

    @Override
    public Object apply(Object object) {
        // Only kind 7 routes to an EventDispatcher. Every other kind, including those accept sends
        // elsewhere, casts target to SubscriptionCallback.
        switch (this.kind) {
            case 7: {
                ((EventDispatcher) this.target).dispatch(object);
                break;
            }
            default: {
                ((SubscriptionCallback) this.target).handleResult(object);
                break;
            }
        }
        // Whatever the delegate does, the caller always receives UnitValue.INSTANCE.
        return UnitValue.INSTANCE;
    }

    @Override
    public void onSettingsEvent(Object object) {
        // Ignores kind: the event must be a SettingsEvent and target a SettingsFragment.
        SettingsEvent settingsEvent = (SettingsEvent) object;
        SettingsFragment settingsFragment = (SettingsFragment) this.target;
        // getClass on the event and, below, on the logger acts as a null check, since a null
        // reference throws NullPointerException here.
        settingsEvent.getClass();
        AppLogger logger = LoggerHolder.logger;
        settingsEvent.toString();
        Object[] args = new Object[0];
        logger.getClass();
        // Logs through the static AppLogger with an empty argument array, then asks the fragment's
        // biometric view model to show the prompt.
        AppLogger.log(args);
        ((BiometricPromptManager) settingsFragment.biometricViewModel$delegate.getValue()).showBiometricPrompt();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        OrganiseCategoryFragment organiseCategoryFragment = (OrganiseCategoryFragment) this.target;
        // Only the add action is consumed. Any other item returns false, so normal menu handling
        // continues.
        if (menuItem.getItemId() == R.id.action_add) {
            OrganiseCategoryViewModel organiseCategoryViewModel = organiseCategoryFragment.viewModel;
            // A null viewModel means the fragment is used before the field was set. throw null
            // ensures the method stops even if throwUninitialized returns normally.
            if (organiseCategoryViewModel == null) {
                Checks.throwUninitialized("viewModel");
                throw null;
            }
            // Reads the currently selected category type and null-checks it, so the new category
            // is created under that type.
            Object e = organiseCategoryViewModel.selectedType.d();
            e.getClass();
            CategoryType categoryType = (CategoryType) e;
            // Opens the sheet in add mode with the selected type and -1, shown under a fixed tag
            // string.
            ManageCategoryBottomSheet.Companion.newInstance(ManageMode.MODE_ADD_NEW, categoryType, -1).X(organiseCategoryFragment.f(), "ManageCategoryBottomSheet");
            return true;
        }
        return false;
    }

    @Override
    public void run() {
        // Kind 5 treats target as a PurchaseFragment, and every other kind as a
        // SubscriptionBottomSheet. Both paths check their appPreferences field and set the
        // app-locked flag first.
        switch (this.kind) {
            case 5: {
                PurchaseFragment purchaseFragment = (PurchaseFragment) this.target;
                AppPreferences appPreferences = purchaseFragment.appPreferences;
                if (appPreferences == null) {
                    Checks.throwUninitialized("appPreferences");
                    throw null;
                }
                // The lock flag is written before navigating back, so it is stored before the
                // screen leaves.
                appPreferences.setAppLocked(true);
                Navigation navigation = purchaseFragment.navigation;
                if (navigation == null) {
                    Checks.throwUninitialized("navigation");
                    throw null;
                }
                navigation.navigateTo(NavigationDestination.BACK);
                break;
            }
            default: {
                SubscriptionBottomSheet subscriptionBottomSheet = (SubscriptionBottomSheet) this.target;
                AppPreferences appPreferences = subscriptionBottomSheet.appPreferences;
                if (appPreferences == null) {
                    Checks.throwUninitialized("appPreferences");
                    throw null;
                }
                appPreferences.setAppLocked(true);
                // After locking, the sheet calls Y(), where the purchase path navigates back
                // instead.
                subscriptionBottomSheet.Y();
                break;
            }
        }
    }
}
