package org.fennora.justexpenses.app.misc;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.fennora.justexpenses.features.logging.FirebaseAnalyticsLogger;
import org.fennora.justexpenses.features.settings.number_format.NumberFormatBottomSheet;

import unnamed.FragmentActivityRef;
import unnamed.InjectorOwner;
import unnamed.InsetsListener;
import unnamed.MessageTask;
import unnamed.PricingPhaseDetails;
import unnamed.ResultFactory;
import unnamed.SheetDialog;
import unnamed.SheetDialogFragment;
import unnamed.ValueProvider;
import unnamed.ViewInsets;
import unnamed.ViewModelFactory;

/**
 * Base sheet that opens expanded, resizes for the keyboard, logs its screen, and injects itself on
 * attach.
 */
public class BaseDaggerBottomSheet extends SheetDialogFragment implements InjectorOwner {
    public ViewModelFactory viewModelProvider;

    public PricingPhaseDetails androidInjector;

    public ValueProvider dismissListener;


    // Style resource of the bottom sheet dialog.
    @Override
    public final int getThemeResId() {
        return 2132017169;
    }


    @Override
    public final Dialog createDialog(Bundle savedInstanceState) {
        SheetDialog dialog = (SheetDialog) super.createDialog(savedInstanceState);
        BottomSheetBehavior behavior = dialog.getSheetBehavior();
        behavior.I(3);
        behavior.K = false;
        Window window = dialog.getWindow();
        if(window != null) {
            // 32 is SOFT_INPUT_ADJUST_RESIZE, so the sheet's window resizes above the keyboard. A
            // dialog without a window yet skips this.
            window.setSoftInputMode(32);
        }

        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        InsetsListener requestInitialApplyInsetsPolicy = new InsetsListener(4, this);
        ViewInsets.setInsetsListener(view, requestInitialApplyInsetsPolicy);
    }

    @Override
    public final void onContextAttached(Context context) {
        // Injection runs before the superclass attach, so injected fields are set before any later
        // lifecycle step uses them.
        ResultFactory.inject(this);
        super.onContextAttached(context);
    }


    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ValueProvider listener = this.dismissListener;
        // The listener is optional and runs after the superclass dismissal.
        if(listener != null) {
            listener.invoke();
        }

    }

    public final ViewModelFactory getViewModelProvider() {
        return this.viewModelProvider;
    }

    public boolean isNumberFormatSheet() {
        return this instanceof NumberFormatBottomSheet;
    }

    @Override
    public final void onScreenShown() {
        superCalled = true;
        // Logged under the concrete subclass's simple name, so each sheet reports separately.
        String screenName = this.getClass().getSimpleName();
        FirebaseAnalyticsLogger.logScreen(screenName);
    }

    @Override
    public final PricingPhaseDetails getAndroidInjector() {
        return this.androidInjector;
    }

    /**
     * Does nothing when detached. A null view falls back to the activity's navigationBarView. The
     * host must be a BaseActivity, or the cast throws.
     */
    public final void showMessageOn(View view, String text) {
        if(this.getHostActivity() != null) {
            if(view == null) {
                FragmentActivityRef host = this.getHostActivity();
                BaseActivity.showMessage((BaseActivity) host, text);
            } else {
                FragmentActivityRef host = this.getHostActivity();
                BaseActivity activity = (BaseActivity) host;
                activity.runOnUiThread(new MessageTask(text, view, activity, 0));
            }

        }
    }

}
