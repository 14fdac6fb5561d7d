package org.fennora.justexpenses.databinding;

import viewutil.ViewFinder;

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

/**
 * Typed references to the views of the layout inflated in inflate(). The class is final with a
 * private constructor, so instances come only from bind() or inflate(); once bind() returns, every
 * public field is non-null.
 */
public final class FDataImportBinding {

    public final MaterialButton button1;
    public final MaterialButton button2;

    public final ConstraintLayout constraintLayout;
    public final CardView cardView;
    public final AppCompatImageView imageIcon;
    public final ImageView imageLogo;

    // androidx.appcompat.widget.LinearLayoutCompat
    private final LinearLayoutCompat rootView;

    public final LinearLayout layoutLower;
    public final LinearLayout layoutMiddle;
    public final AppCompatTextView textLabel;
    public final AppCompatTextView textAmount;
    public final AppCompatTextView textAmountValue;
    public final ProgressBar progressBar;
    public final AppCompatImageView imageBackground;


    /**
     * Typed as plain View, so bind() accepts any view type under its id without a cast.
     */
    public final View view;
    public final TextView textTitle;

    public final AppCompatImageView imageClose;
    public final MaterialToolbar toolbar;

    public final AppCompatTextView textTransactions;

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
        // Parameters arrive in bind()'s lookup order, not field order. Three AppCompatImageView,
        // four AppCompatTextView, two MaterialButton and two LinearLayout parameters share types,
        // so swapping two of them still compiles but binds the wrong view.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.button1 = button1;
        this.button2 = button2;

        this.constraintLayout = constraintLayout;
        this.cardView = cardView;
        this.imageIcon = imageIcon;
        this.imageLogo = imageLogo;
        this.layoutLower = layoutLower;
        this.layoutMiddle = layoutMiddle;
        this.textLabel = textLabel;
        this.textAmount = textAmount;
        this.textAmountValue = textAmountValue;
        this.progressBar = progressBar;
        this.imageBackground = imageBackground;
        this.view = view;
        this.textTitle = textTitle;
        this.imageClose = imageClose;
        this.toolbar = toolbar;
        this.textTransactions = textTransactions;
    }

    // Inflation method
    public static FDataImportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // parent is passed with attachToRoot false, so it only supplies LayoutParams for the root;
        // adding happens below under the caller's flag.
        View view = inflater.inflate(R.layout.D, parent, false);
        // A null parent with attachToRoot true throws NullPointerException. The view is added
        // before bind(), so if bind() throws, it stays attached to parent.
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Binding views
    public static FDataImportBinding bind(View root) {
        // id is updated before every lookup; on a null result the nesting falls through with id
        // still naming the missing view.
        int id = R.id.a;
        // Each cast assumes the view under that id has the named type; a view of another type
        // fails with ClassCastException rather than the missing-view message.
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildById(root, id);
        if (appBarLayout != null) {
            id = R.id.q;
            MaterialButton button1 = (MaterialButton) ViewFinder.findChildById(root, id);
            if (button1 != null) {
                id = R.id.v;
                MaterialButton button2 = (MaterialButton) ViewFinder.findChildById(root, id);
                if (button2 != null) {

                    // Lookup order decides which view is reported when several are absent: only
                    // the first missing one in this sequence is named.
                    id = R.id.U;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildById(root, id);
                    if (constraintLayout != null) {
                        id = R.id.t0;
                        CardView cardView = (CardView) ViewFinder.findChildById(root, id);
                        if (cardView != null) {
                            id = R.id.Y0;
                            AppCompatImageView appCompatImageView1 = (AppCompatImageView) ViewFinder.findChildById(root, id);
                            if (appCompatImageView1 != null) {
                                id = R.id.J1;
                                ImageView imageView = (ImageView) ViewFinder.findChildById(root, id);
                                if (imageView != null) {
                                    id = R.id.u2;
                                    LinearLayout layoutLower = (LinearLayout) ViewFinder.findChildById(root, id);
                                    if (layoutLower != null) {
                                        id = R.id.w2;
                                        LinearLayout layoutMiddle = (LinearLayout) ViewFinder.findChildById(root, id);
                                        if (layoutMiddle != null) {
                                            id = R.id.J2;
                                            AppCompatTextView textLabel = (AppCompatTextView) ViewFinder.findChildById(root, id);
                                            if (textLabel != null) {
                                                id = R.id.K2;
                                                AppCompatTextView textAmount = (AppCompatTextView) ViewFinder.findChildById(root, id);
                                                if (textAmount != null) {
                                                    id = R.id.L2;
                                                    AppCompatTextView textAmountValue = (AppCompatTextView) ViewFinder.findChildById(root, id);
                                                    if (textAmountValue != null) {
                                                        id = R.id.i3;
                                                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildById(root, id);
                                                        if (progressBar != null) {
                                                            id = R.id.B3;
                                                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildById(root, id);
                                                            if (appCompatImageView2 != null) {
                                                                id = R.id.D3;
                                                                View view = ViewFinder.findChildById(root, id);
                                                                if (view != null) {
                                                                    id = R.id.J3;
                                                                    TextView textTitle = (TextView) ViewFinder.findChildById(root, id);
                                                                    if (textTitle != null) {
                                                                        id = R.id.L3;
                                                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findChildById(root, id);
                                                                        if (appCompatImageView3 != null) {
                                                                            id = R.id.T3;
                                                                            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildById(root, id);
                                                                            if (toolbar != null) {
                                                                                // This is the last lookup; a new required view needs
                                                                                // another nested step here and a constructor
                                                                                // parameter in the matching position.
                                                                                id = R.id.E4;
                                                                                AppCompatTextView textTransactions = (AppCompatTextView) ViewFinder.findChildById(root, id);
                                                                                if (textTransactions != null) {
                                                                                    // root is cast only after all children were found,
                                                                                    // so a root that is not a LinearLayoutCompat throws
                                                                                    // ClassCastException here.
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

        // Only reachable when a lookup returned null, since every success path returns above. The
        // failure is a NullPointerException carrying the resource name, never a null binding.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Get root view
    public LinearLayoutCompat getRootView() {
        // Same view that was passed to bind(), kept with its LinearLayoutCompat type.
        return rootView;
    }
}
