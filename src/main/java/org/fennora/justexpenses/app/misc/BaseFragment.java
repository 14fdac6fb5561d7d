/*
 * Base fragment that inflates a given layout, injects its fields through Dagger on attach, and
 * acts as the injector for child fragments, exposing the injected ViewModel factory. Its static
 * helpers show snackbars through the host activity, cast to BaseActivity. onStop dismisses the
 * snackbar that activity last stored.
 */
package org.fennora.justexpenses.app.misc;

import android.content.Context;

import org.fennora.justexpenses.features.logging.FirebaseAnalyticsLogger;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

public abstract class BaseFragment extends BaseLoggerFragment implements HasAndroidInjector {
    public ViewModelProvider.Factory viewModelProvider;

    public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public void onStop() {
        super.onStop();
        // Skipped when detached; the snackbar dismissed may have been shown by any screen of the
        // host activity.
        if (this.getActivity() != null) {
            FragmentActivity host = this.getActivity();
            BaseActivity activity = (BaseActivity) host;
            Snackbar bar = activity.navigationCallback;
            if (bar != null) {
                bar.dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String screenName = this.getClass().getSimpleName();
        FirebaseAnalyticsLogger.logScreen(screenName);
    }

    @Override
    public final AndroidInjector<Object> androidInjector() {
        return this.androidInjector;
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    public static void showMessage(BaseFragment fragment, String text) {
        if (fragment.getActivity() != null) {
            FragmentActivity host = fragment.getActivity();
            BaseActivity.showMessage((BaseActivity) host, text);
        }

    }

    /**
     * Resolves the string on the host activity and shows it through BaseActivity.showMessage; does
     * nothing when detached.
     */
    public static void showStringResource(BaseFragment fragment, int id) {
        if (fragment.getActivity() != null) {
            FragmentActivity host = fragment.getActivity();
            BaseActivity activity = (BaseActivity) host;
            BaseActivity.showMessage(activity, activity.getString(id, activity.navigationBarView));
        }

    }

    @Override
    public final void onAttach(Context context) {
        // Injected before super.onAttach, so fields are set before the fragment's own lifecycle
        // continues.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    public final ViewModelProvider.Factory getViewModelProvider() {
        return this.viewModelProvider;
    }

    /**
     * The layout id is passed up to Fragment, which inflates it as the fragment's view.
     */
    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
