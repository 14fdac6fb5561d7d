/*
 * Applies tint settings to the button drawable of a CompoundButton, or to the check mark drawable
 * of a p7 view, and reads button drawable and tint attributes from XML. Callers set the tint
 * fields, and the apply methods act only when hasButtonTint or hasButtonTintMode is true. Each
 * method casts the view field to its own type, so the view must be of the type the called method
 * expects.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

public final class CompoundButtonHelper {
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    /**
     * These flags separate "never set" from a null list or mode, so a tint that was explicitly set
     * to null is still applied.
     */
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public boolean hasPendingTint;
    public final TextView view;

    public CompoundButtonHelper(TextView view) {
        this.view = view;
    }

    public void applyButtonTint() {
        Drawable buttonDrawable = ((CompoundButton) this.view).getButtonDrawable();
        if (buttonDrawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
            // mutate gives this drawable its own state, so tinting it does not change other users
            // of the same drawable resource.
            Drawable mutate = buttonDrawable.mutate();
            if (this.hasButtonTint) {
                mutate.setTintList(this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                mutate.setTintMode(this.buttonTintMode);
            }
            // Re-applying the view's current drawable state makes the new tint show the right
            // color for the current checked or pressed state right away.
            if (mutate.isStateful()) {
                mutate.setState(((CompoundButton) this.view).getDrawableState());
            }
            ((CompoundButton) this.view).setButtonDrawable(mutate);
        }
    }

    public void applyCheckMarkTint() {
        // Follows the same steps as applyButtonTint, but works on the check mark drawable and uses
        // the shared button tint fields.
        Drawable checkMarkDrawable = ((p7) this.view).getCheckMarkDrawable();
        if (checkMarkDrawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
            Drawable mutate = checkMarkDrawable.mutate();
            if (this.hasButtonTint) {
                mutate.setTintList(this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                mutate.setTintMode(this.buttonTintMode);
            }
            if (mutate.isStateful()) {
                mutate.setState(((p7) this.view).getDrawableState());
            }
            ((p7) this.view).setCheckMarkDrawable(mutate);
        }
    }

    /**
     * i is forwarded unchanged to both TypedArrayHolder.i and id2.l, alongside the StyleableIds.m
     * attribute set.
     */
    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        CompoundButton button = (CompoundButton) this.view;
        TypedArrayHolder attributes = TypedArrayHolder.i(button.getContext(), attributeSet, StyleableIds.m, i);
        TypedArray typedArray = (TypedArray) attributes.c;
        Context context = button.getContext();
        id2.l(button, context, StyleableIds.m, attributeSet, (TypedArray) attributes.c, i);
        try {
            boolean buttonDrawableSet = false;
            // Index 1 is tried first. If it is absent, holds zero, or its resource cannot be
            // loaded, buttonDrawableSet stays false and index 0 is tried.
            if (typedArray.hasValue(1)) {
                int resourceId = typedArray.getResourceId(1, 0);
                if (resourceId != 0) {
                    try {
                        button.setButtonDrawable(r10.q(button.getContext(), resourceId));
                        buttonDrawableSet = true;
                    } catch (Resources.NotFoundException e) {
                        // Falls back to the attribute at index 0 below.
                    }
                }
            }
            if (!buttonDrawableSet && typedArray.hasValue(0)) {
                int resourceId2 = typedArray.getResourceId(0, 0);
                if (resourceId2 != 0) {
                    // Unlike the index 1 path, a failure to load this resource is not caught and
                    // propagates to the caller.
                    button.setButtonDrawable(r10.q(button.getContext(), resourceId2));
                }
            }
            if (typedArray.hasValue(2)) {
                button.setButtonTintList(attributes.c(2));
            }
            if (typedArray.hasValue(3)) {
                // -1 is the default when index 3 holds no int, and TintModeCompat.c receives null
                // as its fallback mode.
                button.setButtonTintMode(TintModeCompat.c(typedArray.getInt(3, -1), null));
            }
        } finally {
            // attributes.l() runs even when a setter above throws.
            attributes.l();
        }
    }
}
