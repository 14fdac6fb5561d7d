/*
 * Binds the f_transaction layout, rooted in a ConstraintLayout, to typed fields. inflate builds
 * the layout unattached, adds it to the parent when asked, and passes it to bind. bind resolves
 * eight ids in order and throws a NullPointerException naming the first one absent. The
 * constructor stores each view under a field whose name differs from its id, such as animationView
 * for info_icon. Only getRootView exposes the root.
 */
package org.fennora.justexpenses.databinding;

import androidx.viewbinding.ViewBindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.fennora.justexpenses.R;

public final class FTransactionBinding {

    // com.airbnb.lottie.LottieAnimationView
    public final LottieAnimationView animationView;

    /**
     * Holds the view with id chip_add_category.
     */
    public final ChipGroup chipGroup;

    /**
     * Holds the view with id categories_scroll_view.
     */
    public final HorizontalScrollView scrollView;

    /**
     * Holds the view with id categories_list_view.
     */
    public final RecyclerView recyclerView;
    /**
     * Holds the view with id amount_edit_text.
     */
    public final TextInputEditText textInputEditText;
    /**
     * Holds the view with id amount_edit_text_layout.
     */
    public final TextInputLayout textInputLayout;


    public final MaterialToolbar toolbar;

    // androidx.constraintlayout.widget.ConstraintLayout
    private final ConstraintLayout rootView;

    /**
     * Holds the view with id transaction_title.
     */
    public final AppCompatTextView titleView;

    /**
     * Called only from bind once all eight views are found, so no argument is null; several types
     * are distinct here, but the call must still follow this parameter order.
     */
    private FTransactionBinding(ConstraintLayout rootView, LottieAnimationView animationView, ChipGroup chipGroup, HorizontalScrollView scrollView, RecyclerView recyclerView, TextInputEditText textInputEditText, TextInputLayout textInputLayout, MaterialToolbar toolbar, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.chipGroup = chipGroup;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.textInputEditText = textInputEditText;
        this.textInputLayout = textInputLayout;

        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    /**
     * The variable id is set before each nested lookup, so when one returns null the code after
     * the nest reports exactly that id, and no later lookups run.
     */
    public static FTransactionBinding bind(View view) {
        String missingId;

        int id = R.id.info_icon;
        // The view with id info_icon must be a LottieAnimationView, or this cast throws
        // ClassCastException.
        LottieAnimationView infoIconImageView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (infoIconImageView != null) {
            id = R.id.chip_add_category;
            ChipGroup chipAddCategory = (ChipGroup) ViewBindings.findChildViewById(view, id);
            if (chipAddCategory != null) {
                id = R.id.categories_scroll_view;
                HorizontalScrollView categoriesScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, id);
                if (categoriesScrollView != null) {
                    id = R.id.categories_list_view;
                    RecyclerView categoriesListView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (categoriesListView != null) {
                        id = R.id.amount_edit_text;
                        TextInputEditText amountEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                        if (amountEditText != null) {
                            id = R.id.amount_edit_text_layout;
                            TextInputLayout amountEditTextLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                            if (amountEditTextLayout != null) {
                                id = R.id.toolbar;
                                MaterialToolbar transactionToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                                if (transactionToolbar != null) {
                                    id = R.id.transaction_title;
                                    AppCompatTextView transactionTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (transactionTitleTextView != null) {
                                        // Reached only when all eight lookups returned a view;
                                        // view must be a ConstraintLayout for the root cast to
                                        // succeed.
                                        return new FTransactionBinding(
                                                (ConstraintLayout) view,
                                                infoIconImageView,
                                                chipAddCategory,
                                                categoriesScrollView,
                                                categoriesListView,
                                                amountEditText,
                                                amountEditTextLayout,

                                                transactionToolbar,
                                                transactionTitleTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        // For example, if amount_edit_text is absent, id holds R.id.amount_edit_text and
        // getResourceName supplies its full resource name for the message.
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FTransactionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false the inflater returns the inflated view itself, which bind
        // needs as root; viewGroup must be non-null when attaching, and the view is added before
        // bind runs.
        View view = layoutInflater.inflate(R.layout.f_transaction, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * The only accessor for the root ConstraintLayout, which callers need in order to display this
     * layout.
     */
    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
