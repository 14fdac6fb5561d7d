/*
 * Gives typed access to the views of the f_data_import layout, rooted in a LinearLayoutCompat.
 * inflate builds that layout unattached, adds it to the parent when asked, and then hands it to
 * bind. bind resolves nineteen ids in a fixed order and throws on the first one that is absent.
 * The private constructor stores each found view, and six fields are extra names for views already
 * held in another field, for example btnImport for button1 and tvFileName for textTitle. Callers
 * read the public fields and get the root from getRoot or getRootView.
 */
package org.fennora.justexpenses.databinding;

import androidx.viewbinding.ViewBindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import org.fennora.justexpenses.R;

public final class FDataImportBinding {

    /**
     * Holds the view with id import_button; btnImport is the same object, so either name reaches
     * one button.
     */
    public final MaterialButton button1;
    public final MaterialButton btnImport;
    /**
     * Holds the view with id select_file_button; btnSelectFile is the same object.
     */
    public final MaterialButton button2;
    public final MaterialButton btnSelectFile;

    /**
     * Holds the view with id import_content.
     */
    public final ConstraintLayout constraintLayout;
    public final CardView cardView;
    /**
     * Holds the view with id logo_icon.
     */
    public final AppCompatImageView imageIcon;
    /**
     * Holds the view found under id imageView.
     */
    public final ImageView imageLogo;

    // androidx.appcompat.widget.LinearLayoutCompat
    private final LinearLayoutCompat rootView;

    /**
     * Holds the view with id layout_lower.
     */
    public final LinearLayout layoutLower;
    /**
     * Holds the view with id layout_middle; llContent is the same object.
     */
    public final LinearLayout layoutMiddle;
    public final LinearLayout llContent;
    /**
     * Holds the view with id text_label.
     */
    public final AppCompatTextView textLabel;
    /**
     * Holds the view with id text_amount; tvCategoriesCount refers to this same text view, so text
     * set through either name shows in one place.
     */
    public final AppCompatTextView textAmount;
    public final AppCompatTextView tvCategoriesCount;
    /**
     * Holds the view with id text_amount_value.
     */
    public final AppCompatTextView textAmountValue;
    /**
     * Holds the view with id progress_bar.
     */
    public final ProgressBar progressBar;
    /**
     * Holds the view with id watermark, so the field name does not match the id.
     */
    public final AppCompatImageView imageBackground;


    /**
     * Holds the view with id logo_line.
     */
    public final View view;
    /**
     * Holds the view with id logo_title; tvFileName is the same object.
     */
    public final TextView textTitle;
    public final TextView tvFileName;

    /**
     * Holds the view with id logo_backup, despite the field name.
     */
    public final AppCompatImageView imageClose;
    public final MaterialToolbar toolbar;

    /**
     * Holds the view with id text_transactions; tvTransactionsCount is the same object.
     */
    public final AppCompatTextView textTransactions;
    public final AppCompatTextView tvTransactionsCount;

    // com.google.android.material.appbar.AppBarLayout
    public final AppBarLayout appBarLayout;

    // Private constructor
    private FDataImportBinding(
            LinearLayoutCompat rootView,
            AppBarLayout appBarLayout,
            MaterialButton button1,
            MaterialButton button2,
            ConstraintLayout constraintLayout,
            CardView cardView,
            AppCompatImageView imageIcon,
            ImageView imageLogo,
            LinearLayout layoutLower,
            LinearLayout layoutMiddle,
            AppCompatTextView textLabel,
            AppCompatTextView textAmount,
            AppCompatTextView textAmountValue,
            ProgressBar progressBar,
            AppCompatImageView imageBackground,
            View view,
            TextView textTitle,
            AppCompatImageView imageClose,
            MaterialToolbar toolbar,
            AppCompatTextView textTransactions)
    {
        // Every argument arrives non-null, because bind calls this only after all its lookups
        // succeed.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.button1 = button1;
        // Each alias is assigned from the field set on the line before, so it must stay below that
        // line; the pair then refers to one view for the life of the binding.
        this.btnImport = this.button1;
        this.button2 = button2;
        this.btnSelectFile = this.button2;

        this.constraintLayout = constraintLayout;
        this.cardView = cardView;
        this.imageIcon = imageIcon;
        this.imageLogo = imageLogo;
        this.layoutLower = layoutLower;
        this.layoutMiddle = layoutMiddle;
        // llContent reads layoutMiddle after it is stored, so both names reach the layout_middle
        // container.
        this.llContent = this.layoutMiddle;
        this.textLabel = textLabel;
        this.textAmount = textAmount;
        // tvCategoriesCount and textAmount share the text_amount view.
        this.tvCategoriesCount = this.textAmount;
        this.textAmountValue = textAmountValue;
        this.progressBar = progressBar;
        this.imageBackground = imageBackground;
        this.view = view;
        this.textTitle = textTitle;
        // tvFileName and textTitle share the logo_title view.
        this.tvFileName = this.textTitle;
        this.imageClose = imageClose;
        this.toolbar = toolbar;
        this.textTransactions = textTransactions;
        // tvTransactionsCount and textTransactions share the text_transactions view.
        this.tvTransactionsCount = this.textTransactions;
    }

    // Inflation method
    public static FDataImportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Passing the parent with attachToRoot false lets it supply layout parameters, while the
        // call returns the inflated view itself, which bind needs as its root.
        View view = inflater.inflate(R.layout.f_data_import, parent, false);
        // parent must be non-null when attaching. The view is added before bind runs, so a failing
        // bind leaves it already in the parent.
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Binding views
    public static FDataImportBinding bind(View root) {
        // The variable id is set just before each lookup, so after a null result it still names
        // the id that failed. Each lookup sits inside the null check of the previous one, and the
        // first absent view skips all later lookups.
        int id = R.id.app_bar;
        // ViewBindings.findChildViewById searches the children of root for the id and returns null
        // when none matches; each cast assumes the layout declares that id with this widget type.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(root, id);
        if (appBarLayout != null) {
            id = R.id.import_button;
            MaterialButton button1 = (MaterialButton) ViewBindings.findChildViewById(root, id);
            if (button1 != null) {
                id = R.id.select_file_button;
                MaterialButton button2 = (MaterialButton) ViewBindings.findChildViewById(root, id);
                if (button2 != null) {

                    id = R.id.import_content;
                    // A view with id import_content must be a ConstraintLayout, or this cast
                    // throws ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                    if (constraintLayout != null) {
                        id = R.id.card_view;
                        CardView cardView = (CardView) ViewBindings.findChildViewById(root, id);
                        if (cardView != null) {
                            id = R.id.logo_icon;
                            AppCompatImageView appCompatImageView1 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                            if (appCompatImageView1 != null) {
                                id = R.id.imageView;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
                                if (imageView != null) {
                                    id = R.id.layout_lower;
                                    LinearLayout layoutLower = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                    if (layoutLower != null) {
                                        id = R.id.layout_middle;
                                        LinearLayout layoutMiddle = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                        if (layoutMiddle != null) {
                                            id = R.id.text_label;
                                            AppCompatTextView textLabel = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                            if (textLabel != null) {
                                                id = R.id.text_amount;
                                                AppCompatTextView textAmount = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                                if (textAmount != null) {
                                                    id = R.id.text_amount_value;
                                                    AppCompatTextView textAmountValue = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                                    if (textAmountValue != null) {
                                                        id = R.id.progress_bar;
                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
                                                        if (progressBar != null) {
                                                            id = R.id.watermark;
                                                            // This watermark view becomes imageBackground in the
                                                            // constructor.
                                                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                                            if (appCompatImageView2 != null) {
                                                                id = R.id.logo_line;
                                                                View view = ViewBindings.findChildViewById(root, id);
                                                                if (view != null) {
                                                                    id = R.id.logo_title;
                                                                    TextView textTitle = (TextView) ViewBindings.findChildViewById(root, id);
                                                                    if (textTitle != null) {
                                                                        id = R.id.logo_backup;
                                                                        // This logo_backup view becomes imageClose in the
                                                                        // constructor.
                                                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                                                        if (appCompatImageView3 != null) {
                                                                            id = R.id.toolbar;
                                                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, id);
                                                                            if (toolbar != null) {
                                                                                id = R.id.text_transactions;
                                                                                AppCompatTextView textTransactions = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                                                                if (textTransactions != null) {
                                                                                    // Reached only when all nineteen lookups found a
                                                                                    // view. Arguments are positional and many share a
                                                                                    // type, so their order must match the constructor's
                                                                                    // parameter list. root must be a LinearLayoutCompat,
                                                                                    // or the cast throws ClassCastException.
                                                                                    return new FDataImportBinding(
                                                                                            (LinearLayoutCompat) root,
                                                                                            appBarLayout,
                                                                                            button1,
                                                                                            button2,
                                                                                            constraintLayout,
                                                                                            cardView,
                                                                                            appCompatImageView1,
                                                                                            imageView,
                                                                                            layoutLower,
                                                                                            layoutMiddle,
                                                                                            textLabel,
                                                                                            textAmount,
                                                                                            textAmountValue,
                                                                                            progressBar,
                                                                                            appCompatImageView2,
                                                                                            view,
                                                                                            textTitle,
                                                                                            appCompatImageView3,
                                                                                            toolbar,
                                                                                            textTransactions);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if progress_bar is absent, id holds R.id.progress_bar when the chain stops,
        // and getResourceName turns it into that entry's full resource name for the message.
        String missingId = root.getResources().getResourceName(id);
        // Failing here, instead of returning a partial binding, makes a layout that no longer
        // matches this binding fail at inflate time rather than at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Get root view
    public LinearLayoutCompat getRoot() {
        // Returns the same LinearLayoutCompat as getRootView.
        return rootView;
    }

    public LinearLayoutCompat getRootView() {
        return rootView;
    }
}
