/*
 * Base bottom sheet that injects itself on attach, opens fully expanded with dragging turned off,
 * and pads its content for the system bars. It logs its runtime class name as the screen on
 * resume, runs an optional listener on each dismissal, and exposes the injected ViewModel factory
 * and an injector for its child fragments. Snackbars go through the host activity, which is cast
 * to BaseActivity.
 */
package org.fennora.justexpenses.app.misc;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import kotlin.jvm.functions.Function0;

import org.fennora.justexpenses.features.logging.FirebaseAnalyticsLogger;
import org.fennora.justexpenses.features.settings.number_format.NumberFormatBottomSheet;


public class BaseDaggerBottomSheet extends BottomSheetDialogFragment implements HasAndroidInjector {
    public ViewModelProvider.Factory viewModelProvider;

    public DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Optional callback run after each dismissal; when null, nothing runs.
     */
    public Function0 dismissListener;


    // Style resource of the bottom sheet dialog.
    @Override
    public final int getTheme() {
        return 2132017169;
    }


    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The superclass builds a BottomSheetDialog, so the cast holds, and its behavior can be
        // configured before it is shown.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        BottomSheetBehavior behavior = dialog.getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setDraggable(false);
        Window window = dialog.getWindow();
        // getWindow can return null, so the soft input mode is set only when a window exists.
        if(window != null) {
            window.setSoftInputMode(32);
        }

        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Pads the bottom by the system bars, plus the keyboard for sheets that ask for it.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            int mask = WindowInsetsCompat.Type.systemBars() | (isNumberFormatSheet() ? WindowInsetsCompat.Type.ime() : 0);
            v.setPadding(0, 0, 0, insets.getInsets(mask).bottom);
            // Insets are returned unconsumed, so child views still receive them.
            return insets;
        });
    }

    @Override
    public final void onAttach(Context context) {
        // Injected before super.onAttach, so fields are ready in the subclass's later callbacks.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }


    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The listener runs after the superclass has handled the dismissal, once for each one.
        super.onDismiss(dialog);
        Function0 listener = this.dismissListener;
        if(listener != null) {
            listener.invoke();
        }

    }

    public final ViewModelProvider.Factory getViewModelProvider() {
        return this.viewModelProvider;
    }

    /**
     * True only for NumberFormatBottomSheet and its subclasses.
     */
    public boolean isNumberFormatSheet() {
        return this instanceof NumberFormatBottomSheet;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Name of the runtime subclass, for example NumberFormatBottomSheet, not
        // BaseDaggerBottomSheet.
        String screenName = this.getClass().getSimpleName();
        FirebaseAnalyticsLogger.logScreen(screenName);
    }

    @Override
    public final AndroidInjector<Object> androidInjector() {
        return this.androidInjector;
    }

    /**
     * Does nothing when detached. A null view falls back to the activity's navigation bar anchor.
     * Otherwise the snackbar is anchored to the given view and still stored in navigationCallback,
     * so the activity's onStop dismisses it.
     */
    public final void showMessageOn(View view, String text) {
        if(this.getActivity() != null) {
            if(view == null) {
                FragmentActivity host = this.getActivity();
                BaseActivity.showMessage((BaseActivity) host, text);
            } else {
                FragmentActivity host = this.getActivity();
                BaseActivity activity = (BaseActivity) host;
                activity.runOnUiThread(() -> {
                    activity.navigationCallback = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
                    activity.navigationCallback.show();
                });
            }

        }
    }

}
