/*
 * Shows a bottom sheet that previews a backup before import, in either a loading state or a view
 * of the transaction count, category count and backup date taken from the fragment arguments.
 * onCreateView binds the layout's views into a BSRestorePreviewBinding. onViewCreated wires the
 * import and cancel buttons and picks loading or preview mode. showPreview fills the preview
 * fields; it is public, so it can also switch a sheet started in loading mode over to the preview.
 * The binding exists only between onCreateView and onDestroyView.
 */
package org.fennora.justexpenses.features.settings.google_backup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import org.fennora.justexpenses.app.utils.DateFormatUtils;
import org.fennora.justexpenses.databinding.BSRestorePreviewBinding;

public final class RestorePreviewBottomSheet extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated and showPreview use it
     * without null checks, so showPreview works only while the view exists.
     */
    public BSRestorePreviewBinding binding;
    /**
     * Optional; when it is null, the import button only dismisses the sheet.
     */
    public OnImportListener importListener;

    public interface OnImportListener {
        void onImport();
    }

    @Override
    public int getTheme() {
        return 2132017169;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Open fully expanded and keep the sheet from being swiped away
        dialog.getBehavior().setState(3);
        dialog.getBehavior().setHideable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required child is looked up in turn, and id tracks the one being checked so that
        // the exception below names the first missing view.
        View view = inflater.inflate(2131558442, container, false);
        int id = 2131361921;
        MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(view, 2131361921);
        if (btnCancel != null) {
            id = 2131362002;
            LinearLayout previewContent = (LinearLayout) ViewBindings.findChildViewById(view, 2131362002);
            if (previewContent != null) {
                id = 2131362191;
                Button previewViewTopLevel = (Button) ViewBindings.findChildViewById(view, 2131362191);
                if (previewViewTopLevel != null) {
                    id = 2131362272;
                    FrameLayout loadingState = (FrameLayout) ViewBindings.findChildViewById(view, 2131362272);
                    if (loadingState != null) {
                        id = 2131362619;
                        TextView tvPreviewCategoriesCount = (TextView) ViewBindings.findChildViewById(view, 2131362619);
                        if (tvPreviewCategoriesCount != null) {
                            id = 2131362631;
                            TextView tvPreviewDateValue = (TextView) ViewBindings.findChildViewById(view, 2131362631);
                            if (tvPreviewDateValue != null) {
                                id = 2131362678;
                                // This view is checked for presence but not kept in the binding.
                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131362678) != null) {
                                    id = 2131362683;
                                    TextView tvPreviewTransactionsCount = (TextView) ViewBindings.findChildViewById(view, 2131362683);
                                    if (tvPreviewTransactionsCount != null) {
                                        // The layout's root must be a LinearLayout for this cast
                                        // to succeed.
                                        LinearLayout root = (LinearLayout) view;
                                        this.binding = new BSRestorePreviewBinding(root, btnCancel, previewContent,
                                                previewViewTopLevel, loadingState, tvPreviewCategoriesCount,
                                                tvPreviewDateValue, tvPreviewTransactionsCount);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static final class Companion {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        BSRestorePreviewBinding bSRestorePreviewBinding = this.binding;
        // Importing hands over to the listener, which asks for confirmation; both buttons close
        // the sheet.
        bSRestorePreviewBinding.previewViewTopLevel.setOnClickListener(v -> {
            if (importListener != null) {
                importListener.onImport();
            }
            dismiss();
        });
        BSRestorePreviewBinding bSRestorePreviewBinding2 = this.binding;
        bSRestorePreviewBinding2.btnCancel.setOnClickListener(v -> dismiss());
        Bundle arguments = getArguments();
        // Missing arguments or an absent flag mean preview mode. Loading mode shows the loading
        // frame and makes the content invisible rather than gone, so the content keeps its space.
        if (arguments != null ? arguments.getBoolean("arg_loading_mode", false) : false) {
            BSRestorePreviewBinding bSRestorePreviewBinding3 = this.binding;
            bSRestorePreviewBinding3.loadingState.setVisibility(0);
            BSRestorePreviewBinding bSRestorePreviewBinding4 = this.binding;
            bSRestorePreviewBinding4.previewContent.setVisibility(4);
            return;
        }
        Bundle arguments1 = getArguments();
        // Absent arguments give counts of 0 and a date of 0, and that date leaves the date text
        // unset.
        int transactionCount = arguments1 != null ? arguments1.getInt("arg_trans_count", 0) : 0;
        Bundle arguments2 = getArguments();
        int categoryCount = arguments2 != null ? arguments2.getInt("arg_cat_count", 0) : 0;
        Bundle arguments3 = getArguments();
        showPreview(transactionCount, categoryCount, arguments3 != null ? arguments3.getLong("arg_date", 0L) : 0L);
    }

    /**
     * Hides the loading frame with gone, shows the content, and writes both counts as plain
     * decimal text.
     */
    public final void showPreview(int transactionCount, int categoryCount, long backupDateMs) {
        BSRestorePreviewBinding bSRestorePreviewBinding = this.binding;
        bSRestorePreviewBinding.loadingState.setVisibility(8);
        BSRestorePreviewBinding bSRestorePreviewBinding2 = this.binding;
        bSRestorePreviewBinding2.previewContent.setVisibility(0);
        BSRestorePreviewBinding bSRestorePreviewBinding3 = this.binding;
        bSRestorePreviewBinding3.tvPreviewTransactionsCount.setText(String.valueOf(transactionCount));
        BSRestorePreviewBinding bSRestorePreviewBinding4 = this.binding;
        bSRestorePreviewBinding4.tvPreviewCategoriesCount.setText(String.valueOf(categoryCount));
        // A date of 0 or less leaves the date view with its layout text; for example, the 0
        // default from missing arguments skips formatting.
        boolean z = backupDateMs > 0;
        if (z) {
            BSRestorePreviewBinding bSRestorePreviewBinding5 = this.binding;
            bSRestorePreviewBinding5.tvPreviewDateValue.setText(DateFormatUtils.Companion.formatDate("backup_date", backupDateMs));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here releases the views once they are destroyed, while the fragment
        // itself can outlive them.
        this.binding = null;
    }
}
