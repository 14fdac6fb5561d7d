package org.fennora.justexpenses.databinding;

import viewutil.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import org.fennora.justexpenses.R;

/**
 * Typed references to the views of the layout inflated in inflate(). Once bind() returns, every
 * public field is non-null, because bind() throws on the first missing view instead of returning
 * null.
 */
public final class FDataBackupBinding {
    public final MaterialButton first;
    public final MaterialButton second;
    public final CardView cardView;
    public final AppCompatImageView icon;
    public final LinearLayout logoContainer;
    public final AppCompatImageView logoIcon;

    // com.google.android.material.appbar.AppBarLayout
    public final AppBarLayout appBarLayout;

    /**
     * Plain View: bind() applies no cast to it, so any view type under its id is accepted.
     */
    public final View logoLine;
    public final TextView logoTitle;
    public final AppCompatImageView watermark;

    public final MaterialToolbar toolbar;

    // androidx.appcompat.widget.LinearLayoutCompat
    private final LinearLayoutCompat rootView;
    public final ImageView logoBackup;

    // androidx.appcompat.widget.AppCompatTextView
    public final AppCompatTextView label;
    public final AppCompatTextView summary;
    public final AppCompatTextView summaryDetails;
    public final AppCompatTextView textView2;

    /**
     * Argument order differs from field order. Several parameters share a type (three
     * AppCompatImageView, four AppCompatTextView, two MaterialButton), so a swapped pair in bind()
     * still compiles but binds the wrong view.
     */
    private FDataBackupBinding(
            LinearLayoutCompat rootView,
            AppBarLayout appBarLayout,
            MaterialButton first,
            MaterialButton second,
            CardView cardView,
            AppCompatImageView icon,
            ImageView logoBackup,
            LinearLayout logoContainer,
            AppCompatImageView logoIcon,
            View logoLine,
            TextView logoTitle,
            AppCompatImageView watermark,
            MaterialToolbar toolbar,
            AppCompatTextView label,
            AppCompatTextView summary,
            AppCompatTextView summaryDetails,
            AppCompatTextView textView2
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;

        this.first = first;

        this.second = second;

        this.cardView = cardView;

        this.icon = icon;

        this.logoBackup = logoBackup;

        this.logoContainer = logoContainer;

        this.logoIcon = logoIcon;

        this.logoLine = logoLine;

        this.logoTitle = logoTitle;

        this.watermark = watermark;

        this.toolbar = toolbar;

        this.label = label;

        this.summary = summary;

        this.summaryDetails = summaryDetails;

        this.textView2 = textView2;
    }

    /**
     * Looks views up in a fixed sequence and stops at the first null. Each cast expects the found
     * view to have that type; a view of another type fails with ClassCastException.
     */
    public static FDataBackupBinding bind(View rootView) {
        String str;
        // i is set before each lookup, so when a lookup returns null it still holds that view's id
        // for the error message.
        int i = R.id.a;
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildById(rootView, i);
        if (appBarLayout != null) {
            i = R.id.p;
            MaterialButton materialButton = (MaterialButton) ViewFinder.findChildById(rootView, i);
            if (materialButton != null) {
                i = R.id.y;
                MaterialButton materialButton2 = (MaterialButton) ViewFinder.findChildById(rootView, i);
                if (materialButton2 != null) {
                    i = R.id.t0;
                    CardView cardView = (CardView) ViewFinder.findChildById(rootView, i);
                    if (cardView != null) {
                        i = R.id.Y0;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildById(rootView, i);
                        if (appCompatImageView != null) {
                            i = R.id.J1;
                            ImageView imageView = (ImageView) ViewFinder.findChildById(rootView, i);
                            if (imageView != null) {
                                i = R.id.u2;
                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildById(rootView, i);
                                if (linearLayout != null) {
                                    i = R.id.B3;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildById(rootView, i);
                                    if (appCompatImageView2 != null) {
                                        i = R.id.D3;
                                        View view = ViewFinder.findChildById(rootView, i);
                                        if (view != null) {
                                            i = R.id.J3;
                                            TextView textView = (TextView) ViewFinder.findChildById(rootView, i);
                                            if (textView != null) {
                                                i = R.id.L3;
                                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findChildById(rootView, i);
                                                if (appCompatImageView3 != null) {
                                                    i = R.id.T3;
                                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findChildById(rootView, i);
                                                    if (materialToolbar != null) {
                                                        i = R.id.d4;
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildById(rootView, i);
                                                        if (appCompatTextView != null) {
                                                            i = R.id.N4;
                                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildById(rootView, i);
                                                            if (appCompatTextView2 != null) {
                                                                i = R.id.b5;
                                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildById(rootView, i);
                                                                if (appCompatTextView3 != null) {
                                                                    i = R.id.n5;
                                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.findChildById(rootView, i);
                                                                    if (appCompatTextView4 != null) {
                                                                        // The root is cast only here, after every child was
                                                                        // found; a root that is not a LinearLayoutCompat
                                                                        // fails with ClassCastException, not the
                                                                        // missing-view error.
                                                                        return new FDataBackupBinding((LinearLayoutCompat) rootView, appBarLayout, materialButton, materialButton2, cardView, appCompatImageView, imageView, linearLayout, appCompatImageView2, view, textView, appCompatImageView3, materialToolbar, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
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
        // Reached only when a lookup returned null, since every success path returns above.
        // getResourceName turns i into the resource name so the message identifies the missing
        // view.
        str = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static FDataBackupBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer) {
        // Passing container with false lets it supply LayoutParams for the root while the add is
        // deferred; a null container yields no such params.
        View inflate = inflater.inflate(R.layout.C, container, false);
        // attachToContainer with a null container throws NullPointerException here. The view is
        // added before bind(), so a bind failure leaves it attached.
        if (attachToContainer) {
            container.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same view bind() received, typed as LinearLayoutCompat.
     */
    public LinearLayoutCompat getRootView() {
        return this.rootView;
    }
}
