package org.fennora.justexpenses.app.misc;

import android.content.Context;

import org.fennora.justexpenses.features.logging.FirebaseAnalyticsLogger;

import unnamed.FragmentActivityRef;
import unnamed.InjectorOwner;
import unnamed.PricingPhaseDetails;
import unnamed.ResultFactory;
import unnamed.TransientBar;
import unnamed.ViewModelFactory;

public abstract class BaseFragment extends BaseLoggerFragment implements InjectorOwner {
    public ViewModelFactory viewModelProvider;

    public PricingPhaseDetails androidInjector;

    @Override
    public void onScreenLeft() {
        superCalled = true;
        // Leaving the screen dismisses the host's message bar so it does not stay over the next
        // screen. The host must be a BaseActivity.
        if (this.getHostActivity() != null) {
            FragmentActivityRef host = this.getHostActivity();
            BaseActivity activity = (BaseActivity) host;
            TransientBar bar = activity.navigationCallback;
            if (bar != null) {
                bar.dismiss(3);
            }
        }
    }

    @Override
    public void onScreenShown() {
        super.onScreenShown();
        String screenName = this.getClass().getSimpleName();
        FirebaseAnalyticsLogger.logScreen(screenName);
    }

    @Override
    public final PricingPhaseDetails getAndroidInjector() {
        return this.androidInjector;
    }

    /**
     * Does nothing when the fragment is not attached to a host.
     */
    public static void showMessage(BaseFragment fragment, String text) {
        if (fragment.getHostActivity() != null) {
            FragmentActivityRef host = fragment.getHostActivity();
            BaseActivity.showMessage((BaseActivity) host, text);
        }

    }

    public static void showStringResource(BaseFragment fragment, int id) {
        if (fragment.getHostActivity() != null) {
            FragmentActivityRef host = fragment.getHostActivity();
            BaseActivity activity = (BaseActivity) host;
            BaseActivity.showMessage(activity, activity.getString(id, activity.navigationBarView));
        }

    }

    @Override
    public final void onContextAttached(Context context) {
        // Fields are injected before the superclass attach so they are ready for later callbacks.
        ResultFactory.inject(this);
        super.onContextAttached(context);
    }

    public final ViewModelFactory getViewModelProvider() {
        return this.viewModelProvider;
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
