/*
 * Shows a bottom sheet inflated from a fixed layout with a fixed theme, and makes it
 * non-cancelable so that back presses and outside taps do not close it.
 */
package org.fennora.justexpenses.features.settings.google_backup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class BackupProgressBottomSheet extends BottomSheetDialogFragment {

    public static final class Companion {
    }

    @Override
    public int getTheme() {
        return 2132017169;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558433, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both the fragment and its dialog are made non-cancelable; the dialog can be null, so it
        // is checked first.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }
}
