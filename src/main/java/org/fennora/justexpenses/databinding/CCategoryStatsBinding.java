/*
 * Holds typed references to a layout rooted in a LinearLayoutCompat: a title, four row layouts, a
 * summary layout and five value texts. bind fetches these eleven views in order and throws a
 * NullPointerException naming the first absent id. The private constructor stores them and gives
 * most views two or three names that point at one object; for example, firstLayout, firstAccent
 * and firstRow are the same view. The public constructor starts from the title instead of the root
 * and takes the title's parent as the root, so its result depends on the title already being
 * attached.
 */
package org.fennora.justexpenses.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import org.fennora.justexpenses.ResourceIds;

public final class CCategoryStatsBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayout firstLayout;
    /**
     * firstAccent and firstRow are both the firstLayout object; the second to fourth layouts
     * follow the same three-name pattern.
     */
    public final LinearLayout firstAccent;
    public final LinearLayout firstRow;

    @NonNull
    public final AppCompatTextView firstValue;
    /**
     * Same object as firstValue. percentText, countText, periodAmountText and periodText point at
     * the second to fifth values the same way.
     */
    public final AppCompatTextView totalText;

    @NonNull
    public final AppCompatTextView fourthValue;
    public final AppCompatTextView periodAmountText;

    @NonNull
    public final LinearLayout fourthLayout;
    public final LinearLayout fourthAccent;
    public final LinearLayout fourthRow;

    @NonNull
    public final AppCompatTextView fifthValue;
    public final AppCompatTextView periodText;

    @NonNull
    public final AppCompatTextView secondValue;
    public final AppCompatTextView percentText;

    @NonNull
    public final LinearLayout secondLayout;
    public final LinearLayout secondAccent;
    public final LinearLayout secondRow;

    /**
     * The only child view held under a single name; the public constructor finds it by the id A2
     * rather than taking it as an argument.
     */
    @NonNull
    public final LinearLayoutCompat summaryLayout;

    @NonNull
    public final AppCompatTextView thirdValue;
    public final AppCompatTextView countText;

    @NonNull
    public final LinearLayout thirdLayout;
    public final LinearLayout thirdAccent;
    public final LinearLayout thirdRow;

    @NonNull
    public final AppCompatTextView titleLabel;
    public final AppCompatTextView categoryNameText;
    /**
     * title and categoryNameText both refer to the titleLabel object.
     */
    public final AppCompatTextView title;

    /**
     * The root comes from title.getParent() cast to LinearLayoutCompat. This throws
     * ClassCastException if the parent has another type and gives a null root if title has no
     * parent. Each row and value argument fills the private constructor's slot at the same
     * position.
     */
    public CCategoryStatsBinding(@NonNull AppCompatTextView title, @NonNull LinearLayout firstRow,
            @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,
            @NonNull LinearLayout fourthRow, @NonNull AppCompatTextView firstValue,
            @NonNull AppCompatTextView secondValue, @NonNull AppCompatTextView thirdValue,
            @NonNull AppCompatTextView fourthValue, @NonNull AppCompatTextView fifthValue) {
        // The title sits directly in the layout's root, which holds the summary layout too.
        this((LinearLayoutCompat) title.getParent(), title, firstRow, secondRow, thirdRow, fourthRow,
                ViewBindings.findChildViewById((View) title.getParent(), ResourceIds.id.A2), firstValue,
                secondValue, thirdValue, fourthValue, fifthValue);
    }

    /**
     * Each extra-name line reads a blank final assigned just before it, so it must stay after that
     * assignment to compile.
     */
    private CCategoryStatsBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView titleLabel,
            @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
            @NonNull LinearLayout thirdLayout, @NonNull LinearLayout fourthLayout,
            @NonNull LinearLayoutCompat summaryLayout, @NonNull AppCompatTextView firstValue,
            @NonNull AppCompatTextView secondValue, @NonNull AppCompatTextView thirdValue,
            @NonNull AppCompatTextView fourthValue,
            @NonNull AppCompatTextView fifthValue) {
        this.rootView = rootView;
        this.titleLabel = titleLabel;
        this.categoryNameText = this.titleLabel;
        this.title = this.titleLabel;
        this.firstLayout = firstLayout;
        this.firstAccent = this.firstLayout;
        this.firstRow = this.firstLayout;
        this.secondLayout = secondLayout;
        this.secondAccent = this.secondLayout;
        this.secondRow = this.secondLayout;
        this.thirdLayout = thirdLayout;
        this.thirdAccent = this.thirdLayout;
        this.thirdRow = this.thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fourthAccent = this.fourthLayout;
        this.fourthRow = this.fourthLayout;
        this.summaryLayout = summaryLayout;
        this.firstValue = firstValue;
        this.totalText = this.firstValue;
        this.secondValue = secondValue;
        this.percentText = this.secondValue;
        this.thirdValue = thirdValue;
        this.countText = this.thirdValue;
        this.fourthValue = fourthValue;
        this.periodAmountText = this.fourthValue;
        this.fifthValue = fifthValue;
        this.periodText = this.fifthValue;
    }

    @NonNull
    public static CCategoryStatsBinding bind(@NonNull View rootView) {
        // The title, under id P, is fetched first, and each later lookup overwrites i before its
        // check. For example, if all four row layouts are found but nothing has id A2, i is left
        // at A2 and the message names it.
        int i = ResourceIds.id.P;
        // Left with i holding the id of the first missing view.
        missing_block: {
            AppCompatTextView titleLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (titleLabel == null) {
                break missing_block;
            }
            i = ResourceIds.id.k0;
            LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (firstLayout == null) {
                break missing_block;
            }
            i = ResourceIds.id.l0;
            LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (secondLayout == null) {
                break missing_block;
            }
            i = ResourceIds.id.m0;
            LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (thirdLayout == null) {
                break missing_block;
            }
            i = ResourceIds.id.n0;
            LinearLayout fourthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (fourthLayout == null) {
                break missing_block;
            }
            i = ResourceIds.id.A2;
            // Found among rootView's descendants, the same id the public constructor searches the
            // title's parent for.
            LinearLayoutCompat summaryLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, i);
            if (summaryLayout == null) {
                break missing_block;
            }
            i = ResourceIds.id.a4;
            AppCompatTextView firstValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (firstValue == null) {
                break missing_block;
            }
            i = ResourceIds.id.b4;
            AppCompatTextView secondValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (secondValue == null) {
                break missing_block;
            }
            i = ResourceIds.id.h4;
            AppCompatTextView thirdValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (thirdValue == null) {
                break missing_block;
            }
            i = ResourceIds.id.x4;
            AppCompatTextView fourthValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (fourthValue == null) {
                break missing_block;
            }
            i = ResourceIds.id.k5;
            AppCompatTextView fifthValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (fifthValue == null) {
                break missing_block;
            }
            // The cast requires a LinearLayoutCompat root, the same type the public constructor
            // casts the title's parent to.
            return new CCategoryStatsBinding((LinearLayoutCompat) rootView, titleLabel, firstLayout, secondLayout, thirdLayout, fourthLayout, summaryLayout, firstValue, secondValue, thirdValue, fourthValue, fifthValue);
        }
        // Only reached through a break; getResourceName resolves the failed id for the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
