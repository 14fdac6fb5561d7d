/*
 * Holds typed references to the views of a layout whose root is a LinearLayoutCompat: one chip,
 * four row layouts, three icons and two texts. inflate builds the layout and passes it to bind.
 * bind fetches these ten views in order and throws a NullPointerException naming the first id it
 * cannot find. Otherwise the private constructor stores them and points six second-name fields
 * (categoryChip, duplicateLayout, deleteLayout, splitLayout, editLayout, amountText) at the same
 * objects. A public constructor takes just those six views and leaves the icons and firstText
 * null.
 */
package org.fennora.justexpenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.ResourceIds;

public final class BSTransactionMenuBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final Chip chip;
    /**
     * Same object as chip. duplicateLayout, deleteLayout, splitLayout, editLayout and amountText
     * mirror the first to fourth layouts and secondText the same way.
     */
    public final Chip categoryChip;

    @NonNull
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout duplicateLayout;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout deleteLayout;

    @NonNull
    public final TextView secondText;
    public final TextView amountText;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ConstraintLayout thirdLayout;
    public final ConstraintLayout splitLayout;

    @NonNull
    public final ConstraintLayout fourthLayout;
    public final ConstraintLayout editLayout;

    /**
     * Builds the binding from the six second-name views, which fill the chip, first to fourth
     * layout and secondText slots. The three icon slots and firstText get null, so those fields
     * read null on bindings made this way.
     */
    public BSTransactionMenuBinding(@NonNull LinearLayoutCompat rootView, @NonNull Chip categoryChip,
            @NonNull ConstraintLayout duplicateLayout, @NonNull ConstraintLayout deleteLayout,
            @NonNull ConstraintLayout splitLayout, @NonNull ConstraintLayout editLayout,
            @NonNull TextView amountText) {
        this(rootView, categoryChip, duplicateLayout, null, null, null, deleteLayout, splitLayout,
                editLayout, null, amountText);
    }

    /**
     * Each second-name line reads the final field assigned just before it; moving it above that
     * assignment would not compile.
     */
    private BSTransactionMenuBinding(@NonNull LinearLayoutCompat rootView, @NonNull Chip chip,
            @NonNull ConstraintLayout firstLayout, @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
            @NonNull ConstraintLayout secondLayout, @NonNull ConstraintLayout thirdLayout,
            @NonNull ConstraintLayout fourthLayout, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.rootView = rootView;
        this.chip = chip;
        this.categoryChip = this.chip;
        this.firstLayout = firstLayout;
        this.duplicateLayout = this.firstLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.secondLayout = secondLayout;
        this.deleteLayout = this.secondLayout;
        this.thirdLayout = thirdLayout;
        this.splitLayout = this.thirdLayout;
        this.fourthLayout = fourthLayout;
        this.editLayout = this.fourthLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.amountText = this.secondText;
    }

    @NonNull
    public LinearLayoutCompat getRootView() {
        return rootView;
    }

    @NonNull
    public static BSTransactionMenuBinding bind(@NonNull View rootView) {
        // The chip is fetched first, under the id menu_divider_panel, then the rows, icons and
        // texts. The cast throws ClassCastException if that id's view is not a Chip.
        int i = R.id.menu_divider_panel;
        // Left with i holding the id of the first missing view.
        missing_block: {
            Chip chip = (Chip) ViewBindings.findChildViewById(rootView, i);
            if (chip == null) {
                break missing_block;
            }
            i = ResourceIds.id.i1;
            ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
            if (firstLayout == null) {
                break missing_block;
            }
            i = ResourceIds.id.A1;
            ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (firstIcon == null) {
                break missing_block;
            }
            i = ResourceIds.id.D1;
            ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (secondIcon == null) {
                break missing_block;
            }
            i = R.id.split_ic;
            ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (thirdIcon == null) {
                break missing_block;
            }
            i = ResourceIds.id.x2;
            ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
            if (secondLayout == null) {
                break missing_block;
            }
            i = ResourceIds.id.y2;
            ConstraintLayout thirdLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
            if (thirdLayout == null) {
                break missing_block;
            }
            i = ResourceIds.id.I2;
            ConstraintLayout fourthLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
            if (fourthLayout == null) {
                break missing_block;
            }
            i = ResourceIds.id.o4;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (firstText == null) {
                break missing_block;
            }
            i = R.id.edit_title;
            // The view under edit_title becomes secondText and, through the private constructor,
            // amountText as well.
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (secondText == null) {
                break missing_block;
            }
            // A root that is not a LinearLayoutCompat throws ClassCastException here.
            return new BSTransactionMenuBinding((LinearLayoutCompat) rootView, chip, firstLayout,
                    firstIcon, secondIcon, thirdIcon, secondLayout, thirdLayout,
                    fourthLayout, firstText, secondText);
        }
        // Only reached through a break; the message names the id that failed.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes no parent, so the inflater has no root to build layout params from and nothing is
     * attached; the caller adds the view itself.
     */
    @NonNull
    public static BSTransactionMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BSTransactionMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs layout params here; attaching is done below.
        View rootView = inflater.inflate(ResourceIds.layout.p, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
