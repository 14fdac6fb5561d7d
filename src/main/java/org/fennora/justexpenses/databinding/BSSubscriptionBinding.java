/*
 * Holds typed references to the child views of one inflated layout whose root is a FrameLayout, so
 * callers reach each view through a field instead of a lookup. inflate builds the layout and hands
 * its root to bind. bind fetches 33 required views in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The private constructor stores those
 * views, points nine second-name fields at the same objects, and looks up two more views by id
 * without requiring them. A public 14-argument constructor builds the object straight from views,
 * leaving every other slot null and replacing the two looked-up views with its own arguments.
 */
package org.fennora.justexpenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.ResourceIds;

/**
 * Nine unannotated final fields, such as purchaseButton and titleText, are set in the private
 * constructor to the very object held by another field (actionButton, eighteenthText). Writing
 * through either name therefore changes one view.
 */
public final class BSSubscriptionBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MaterialButton actionButton;
    /**
     * Same reference as actionButton. On the public constructor's path it is the purchaseButton
     * argument, which is passed into actionButton's slot.
     */
    public final MaterialButton purchaseButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView eighteenthText;
    /**
     * priceText and reviewsList are not final because the public constructor's path assigns each
     * twice: first by the id lookup in the private constructor, then by the argument that replaces
     * it. Neither assignment is checked for null.
     */
    public TextView priceText;
    // The sheet keeps its reviews list too (SubscriptionBottomSheet).
    public RecyclerView reviewsList;
    /**
     * Same object as eighteenthText, the last view bind requires.
     */
    public final TextView titleText;

    @NonNull
    public final TextView eighthText;

    @NonNull
    public final TextView eleventhText;

    @NonNull
    public final TextView fifteenthText;

    @NonNull
    public final TextView fifthText;
    /**
     * Same object as fifthText.
     */
    public final TextView subtitleText;

    @NonNull
    public final AppCompatImageView fifthIcon;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final LinearLayout footerLayout;
    /**
     * Same object as footerLayout; the public constructor passes its optionsLayout argument into
     * that slot.
     */
    public final LinearLayout optionsLayout;

    @NonNull
    public final TextView fourteenthText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final AppCompatImageView fourthIcon;

    @NonNull
    public final TextView ninthText;

    @NonNull
    public final FrameLayout overlayLayout;
    /**
     * Same object as overlayLayout, which the public constructor fills from its frameLayout
     * argument.
     */
    public final FrameLayout frameLayout;

    @NonNull
    public final ScrollView scrollContainer;
    /**
     * Same object as scrollContainer.
     */
    public final ScrollView scrollView;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView seventeenthText;
    /**
     * Same object as seventeenthText.
     */
    public final TextView secondaryLink;

    @NonNull
    public final TextView seventhText;

    @NonNull
    public final AppCompatImageView seventhIcon;

    @NonNull
    public final AppCompatTextView subtitleLabel;
    /**
     * Same object as subtitleLabel, which is why it shares the AppCompatTextView type.
     */
    public final AppCompatTextView statusText;

    @NonNull
    public final TextView sixteenthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final AppCompatImageView sixthIcon;

    @NonNull
    public final TextView tenthText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final TextView thirteenthText;

    @NonNull
    public final TextView twelfthText;

    @NonNull
    public final AppCompatTextView titleLabel;
    /**
     * Same object as titleLabel.
     */
    public final AppCompatTextView primaryLink;

    /**
     * Builds the binding from views the caller already holds. Each argument is passed into the
     * private constructor's slot for the field it aliases; for example, frameLayout goes in the
     * 25th slot (overlayLayout) and optionsLayout in the 30th (footerLayout). The 22 slots with no
     * argument get null, so numbered fields such as firstText, secondIcon and fourteenthText read
     * null on bindings built this way.
     */
    public BSSubscriptionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull TextView subtitleText, @NonNull MaterialButton purchaseButton,
            @NonNull Button secondaryButton, @NonNull ScrollView scrollView,
            @NonNull FrameLayout frameLayout, @NonNull RecyclerView reviewsList,
            @NonNull LinearLayout optionsLayout, @NonNull AppCompatTextView primaryLink,
            @NonNull TextView secondaryLink, @NonNull AppCompatTextView statusText,
            @NonNull TextView titleText, @NonNull TextView priceText) {
        // The private constructor runs first, including its findViewById lookups on rootView,
        // whose results the next two lines overwrite.
        this(rootView, contentLayout, null, null, null, null, subtitleText, purchaseButton, null,
                secondaryButton, scrollView, null, null, null, null, null, null, null, null, null,
                null, null, null, null, frameLayout, null, null, null, null, optionsLayout,
                primaryLink, secondaryLink, statusText, titleText);
        // Assigning after this(...) makes the caller's views win: if rootView's lookup found a
        // different view or none, the argument replaces it.
        this.reviewsList = reviewsList;
        this.priceText = priceText;
    }

    /**
     * Each second-name line reads a final field assigned just above it. It must stay after that
     * assignment, since Java rejects reading a blank final field through this before it is
     * definitely assigned.
     */
    private BSSubscriptionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
            @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull MaterialButton actionButton,
            @NonNull AppCompatImageView firstIcon, @NonNull Button secondaryButton,
            @NonNull ScrollView scrollContainer, @NonNull AppCompatImageView secondIcon,
            @NonNull TextView sixthText, @NonNull TextView seventhText, @NonNull AppCompatImageView thirdIcon,
            @NonNull TextView eighthText, @NonNull TextView ninthText, @NonNull AppCompatImageView fourthIcon,
            @NonNull TextView tenthText, @NonNull TextView eleventhText, @NonNull AppCompatImageView fifthIcon,
            @NonNull TextView twelfthText, @NonNull TextView thirteenthText, @NonNull TextView fourteenthText,
            @NonNull FrameLayout overlayLayout, @NonNull AppCompatImageView sixthIcon,
            @NonNull AppCompatImageView seventhIcon, @NonNull TextView fifteenthText,
            @NonNull TextView sixteenthText, @NonNull LinearLayout footerLayout,
            @NonNull AppCompatTextView titleLabel, @NonNull TextView seventeenthText,
            @NonNull AppCompatTextView subtitleLabel, @NonNull TextView eighteenthText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.subtitleText = this.fifthText;
        this.actionButton = actionButton;
        this.purchaseButton = this.actionButton;
        this.firstIcon = firstIcon;
        this.secondaryButton = secondaryButton;
        this.scrollContainer = scrollContainer;
        this.scrollView = this.scrollContainer;
        this.secondIcon = secondIcon;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.thirdIcon = thirdIcon;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.fourthIcon = fourthIcon;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.fifthIcon = fifthIcon;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
        this.fourteenthText = fourteenthText;
        this.overlayLayout = overlayLayout;
        this.frameLayout = this.overlayLayout;
        this.sixthIcon = sixthIcon;
        this.seventhIcon = seventhIcon;
        this.fifteenthText = fifteenthText;
        this.sixteenthText = sixteenthText;
        this.footerLayout = footerLayout;
        this.optionsLayout = this.footerLayout;
        this.titleLabel = titleLabel;
        this.primaryLink = this.titleLabel;
        this.seventeenthText = seventeenthText;
        this.secondaryLink = this.seventeenthText;
        this.subtitleLabel = subtitleLabel;
        this.statusText = this.subtitleLabel;
        this.eighteenthText = eighteenthText;
        this.titleText = this.eighteenthText;
        // bind looks up neither view, so they are found here under the ids the sheet uses.
        this.reviewsList = rootView.findViewById(R.id.id_7f0a0297);
        this.priceText = rootView.findViewById(R.id.price_text);
    }

    /**
     * Returns the FrameLayout that bind cast the layout root to, or the public constructor's first
     * argument.
     */
    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    /**
     * Looks up each required child of rootView one id at a time and returns a binding only when
     * all 33 are present. The labeled block's return is the only normal exit; every failed check
     * falls through to the shared throw after it.
     */
    @NonNull
    public static BSSubscriptionBinding bind(@NonNull View rootView) {
        // Each lookup overwrites i before its check, in a fixed order. For example, if
        // contentLayout and the view under I0 are found but nothing has id J0, i equals J0 when
        // the break fires, and the message names J0's resource.
        int i = ResourceIds.id.n;
        // Left with i holding the id of the first missing view.
        missing_block: {
            // findChildViewById searches the children of rootView, not rootView itself. The cast
            // throws ClassCastException if a view with this id exists but is not a LinearLayout.
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (contentLayout == null) {
                break missing_block;
            }
            i = ResourceIds.id.I0;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (firstText == null) {
                break missing_block;
            }
            i = ResourceIds.id.J0;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (secondText == null) {
                break missing_block;
            }
            i = ResourceIds.id.K0;
            TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (thirdText == null) {
                break missing_block;
            }
            i = ResourceIds.id.L0;
            TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (fourthText == null) {
                break missing_block;
            }
            i = ResourceIds.id.M0;
            TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (fifthText == null) {
                break missing_block;
            }
            i = ResourceIds.id.W0;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
            if (actionButton == null) {
                break missing_block;
            }
            i = ResourceIds.id.Y0;
            AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (firstIcon == null) {
                break missing_block;
            }
            i = ResourceIds.id.y1;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, i);
            if (secondaryButton == null) {
                break missing_block;
            }
            i = ResourceIds.id.V2;
            ScrollView scrollContainer = (ScrollView) ViewBindings.findChildViewById(rootView, i);
            if (scrollContainer == null) {
                break missing_block;
            }
            i = ResourceIds.id.W2;
            AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (secondIcon == null) {
                break missing_block;
            }
            i = ResourceIds.id.X2;
            TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (sixthText == null) {
                break missing_block;
            }
            i = ResourceIds.id.Y2;
            TextView seventhText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (seventhText == null) {
                break missing_block;
            }
            i = ResourceIds.id.Z2;
            AppCompatImageView thirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (thirdIcon == null) {
                break missing_block;
            }
            i = ResourceIds.id.a3;
            TextView eighthText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (eighthText == null) {
                break missing_block;
            }
            i = ResourceIds.id.b3;
            TextView ninthText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (ninthText == null) {
                break missing_block;
            }
            i = ResourceIds.id.c3;
            AppCompatImageView fourthIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (fourthIcon == null) {
                break missing_block;
            }
            i = ResourceIds.id.d3;
            TextView tenthText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (tenthText == null) {
                break missing_block;
            }
            i = ResourceIds.id.e3;
            TextView eleventhText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (eleventhText == null) {
                break missing_block;
            }
            i = ResourceIds.id.f3;
            AppCompatImageView fifthIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (fifthIcon == null) {
                break missing_block;
            }
            i = ResourceIds.id.g3;
            TextView twelfthText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (twelfthText == null) {
                break missing_block;
            }
            i = ResourceIds.id.h3;
            TextView thirteenthText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (thirteenthText == null) {
                break missing_block;
            }
            i = ResourceIds.id.l3;
            TextView fourteenthText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (fourteenthText == null) {
                break missing_block;
            }
            i = ResourceIds.id.m3;
            FrameLayout overlayLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
            if (overlayLayout == null) {
                break missing_block;
            }
            i = ResourceIds.id.B3;
            AppCompatImageView sixthIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (sixthIcon == null) {
                break missing_block;
            }
            i = ResourceIds.id.L3;
            AppCompatImageView seventhIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (seventhIcon == null) {
                break missing_block;
            }
            i = ResourceIds.id.Q3;
            TextView fifteenthText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (fifteenthText == null) {
                break missing_block;
            }
            i = ResourceIds.id.R3;
            TextView sixteenthText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (sixteenthText == null) {
                break missing_block;
            }
            i = ResourceIds.id.V3;
            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (footerLayout == null) {
                break missing_block;
            }
            i = ResourceIds.id.S4;
            AppCompatTextView titleLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (titleLabel == null) {
                break missing_block;
            }
            i = ResourceIds.id.c5;
            TextView seventeenthText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (seventeenthText == null) {
                break missing_block;
            }
            i = ResourceIds.id.j5;
            AppCompatTextView subtitleLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (subtitleLabel == null) {
                break missing_block;
            }
            i = ResourceIds.id.q5;
            TextView eighteenthText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (eighteenthText == null) {
                break missing_block;
            }
            // The root is cast to FrameLayout, so a layout with another root type fails here with
            // ClassCastException. The private constructor then also does its two unchecked
            // lookups.
            return new BSSubscriptionBinding((FrameLayout) rootView, contentLayout,
                    firstText, secondText, thirdText, fourthText, fifthText,
                    actionButton, firstIcon, secondaryButton, scrollContainer,
                    secondIcon, sixthText, seventhText, thirdIcon,
                    eighthText, ninthText, fourthIcon, tenthText,
                    eleventhText, fifthIcon, twelfthText, thirteenthText,
                    fourteenthText, overlayLayout, sixthIcon, seventhIcon,
                    fifteenthText, sixteenthText, footerLayout, titleLabel,
                    seventeenthText, subtitleLabel, eighteenthText);
        }
        // Reached only through a break, with i still holding the id that failed. getResourceName
        // turns that id into the package:type/entry name used in the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the layout and binds it. parent is handed to the inflater with attachToRoot false,
     * so it only supplies layout params; attaching, if asked, is done by hand below.
     */
    @NonNull
    public static BSSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(ResourceIds.layout.o, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException before
            // any binding happens.
            parent.addView(rootView);
        }
        // bind throws if any required view is missing; when attachToParent is true, the view has
        // already been added to parent by that point.
        return bind(rootView);
    }
}
