/*
 * Holds typed references to the views of the f_data_backup layout, whose root is a
 * LinearLayoutCompat. inflate builds the layout without attaching it, adds it to the container
 * itself when asked, and then hands it to bind. bind finds each required child by id and throws on
 * the first one that is absent. The private constructor stores the found views, and several fields
 * are second names for the same view object, such as exportButton for first and shareButton for
 * second. Callers read the public fields directly and get the root for display from getRoot or
 * getRootView.
 */
package org.fennora.justexpenses.databinding;

import androidx.viewbinding.ViewBindings;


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

public final class FDataBackupBinding {
    /**
     * Holds the view with id export_button; exportButton points to this same object, so a listener
     * set through either name acts on the one button.
     */
    public final MaterialButton first;
    public final MaterialButton exportButton;
    /**
     * Holds the view with id share_button, also reachable as shareButton.
     */
    public final MaterialButton second;
    public final MaterialButton shareButton;
    public final CardView cardView;
    public final AppCompatImageView icon;
    public final LinearLayout logoContainer;
    public final AppCompatImageView logoIcon;

    // com.google.android.material.appbar.AppBarLayout
    public final AppBarLayout appBarLayout;

    public final View logoLine;
    public final TextView logoTitle;
    public final AppCompatImageView watermark;

    public final MaterialToolbar toolbar;

    // androidx.appcompat.widget.LinearLayoutCompat
    private final LinearLayoutCompat rootView;
    /**
     * Holds the view found under id imageView, not a view with a matching name.
     */
    public final ImageView logoBackup;

    // androidx.appcompat.widget.AppCompatTextView
    public final AppCompatTextView label;
    /**
     * Same object as label, the view with id last_backup_text.
     */
    public final AppCompatTextView lastBackupText;
    public final AppCompatTextView summary;
    /**
     * Same object as summary, the view with id category_count_text.
     */
    public final AppCompatTextView categoryCountText;
    public final AppCompatTextView summaryDetails;
    /**
     * Same object as summaryDetails, the view with id transaction_count_text.
     */
    public final AppCompatTextView transactionCountText;
    /**
     * Holds the view with id backup_hint_text.
     */
    public final AppCompatTextView textView2;

    /**
     * Only bind calls this, and only after every lookup returned a view, so no argument is null.
     * Several parameters share a type, so the argument order in bind must match this list exactly,
     * because a swap would still compile.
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

        // Must stay after the assignment of first so that the alias reads the button already
        // stored; both fields are final, so they never come to point at different views.
        this.exportButton = this.first;

        this.second = second;

        this.shareButton = this.second;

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

        // Reads label after it is set, so lastBackupText and label share one text view.
        this.lastBackupText = this.label;

        this.summary = summary;

        // categoryCountText and summary share one text view for the same reason.
        this.categoryCountText = this.summary;

        this.summaryDetails = summaryDetails;

        // transactionCountText and summaryDetails share one text view.
        this.transactionCountText = this.summaryDetails;

        this.textView2 = textView2;
    }

    /**
     * Looks up the children one at a time in a fixed order, with each lookup nested inside the
     * null check of the one before, so the first absent id stops the chain. The variable i is set
     * just before each lookup, which lets the code after the nest name exactly the id that failed.
     * rootView must be a LinearLayoutCompat, or the cast in the constructor call throws
     * ClassCastException.
     */
    public static FDataBackupBinding bind(View rootView) {
        String str;
        int i = R.id.app_bar;
        // ViewBindings.findChildViewById searches the children of rootView for the id and returns
        // null when none matches; the cast assumes the layout declares that id with this widget
        // type.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, i);
        if (appBarLayout != null) {
            i = R.id.export_button;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
            if (materialButton != null) {
                i = R.id.share_button;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
                if (materialButton2 != null) {
                    i = R.id.card_view;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, i);
                    if (cardView != null) {
                        i = R.id.logo_icon;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                        if (appCompatImageView != null) {
                            i = R.id.imageView;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (imageView != null) {
                                i = R.id.logo_container;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                if (linearLayout != null) {
                                    i = R.id.watermark;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (appCompatImageView2 != null) {
                                        i = R.id.logo_line;
                                        View view = ViewBindings.findChildViewById(rootView, i);
                                        if (view != null) {
                                            i = R.id.logo_title;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (textView != null) {
                                                i = R.id.logo_backup;
                                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                if (appCompatImageView3 != null) {
                                                    i = R.id.toolbar;
                                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, i);
                                                    if (materialToolbar != null) {
                                                        i = R.id.last_backup_text;
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (appCompatTextView != null) {
                                                            i = R.id.category_count_text;
                                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (appCompatTextView2 != null) {
                                                                i = R.id.transaction_count_text;
                                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                if (appCompatTextView3 != null) {
                                                                    i = R.id.backup_hint_text;
                                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (appCompatTextView4 != null) {
                                                                        // Reached only when all sixteen lookups returned a
                                                                        // view.
                                                                        return new FDataBackupBinding((LinearLayoutCompat) rootView, appBarLayout, materialButton, materialButton2, cardView, appCompatImageView, imageView, linearLayout, appCompatImageView, view, textView, appCompatImageView2, materialToolbar, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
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
        // For example, if share_button is missing, i was set to R.id.share_button just before that
        // lookup returned null, so getResourceName yields that entry's full resource name for the
        // message.
        str = rootView.getResources().getResourceName(i);
        // Throwing instead of returning null means a layout that no longer matches this binding
        // fails at inflate time rather than at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static FDataBackupBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer) {
        // Passing the container with attachToRoot false still lets it supply layout parameters.
        // The call then returns the inflated view itself instead of the container, which is the
        // root that bind needs.
        View inflate = inflater.inflate(R.layout.f_data_backup, container, false);
        // container must be non-null when attaching. The view is added before bind runs, so if
        // bind then throws, the view is already in the container.
        if (attachToContainer) {
            container.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same LinearLayoutCompat as getRootView.
     */
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public LinearLayoutCompat getRootView() {
        return this.rootView;
    }
}
