/*
 * Caches a text paint and the measured width and height of a label, and applies a text appearance
 * to that paint on behalf of a weakly held owner. applyTextAppearance sets dirty after changing
 * the paint, and measureText recomputes the sizes and clears it. Callers can therefore check dirty
 * before trusting textWidth and textHeight.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextLabelHelper {
    public boolean dirty = true;
    public l42 textAppearance;
    public float textWidth;
    public float textHeight;
    public final qp paintCallback = new qp(1, this);
    public final TextPaint textPaint = new TextPaint(1);
    /**
     * A WeakReference does not keep the owner from being garbage collected, so every use checks
     * for null.
     */
    public WeakReference ownerRef = new WeakReference(null);

    public TextLabelHelper(o42 owner) {
        this.ownerRef = new WeakReference(owner);
    }

    public final void measureText(String str) {
        TextPaint textPaint = this.textPaint;
        this.textWidth = str == null ? 0.0f : textPaint.measureText(str, 0, str.length());
        // Height is the absolute font ascent, the distance above the baseline; a null string gives
        // 0 for both sizes.
        this.textHeight = str == null ? 0.0f : Math.abs(textPaint.getFontMetrics().ascent);
        this.dirty = false;
    }

    public final void applyTextAppearance(l42 appearance, Context context) {
        if (this.textAppearance != appearance) {
            this.textAppearance = appearance;
            WeakReference weakReference = this.ownerRef;
            if (appearance != null) {
                TextPaint textPaint = this.textPaint;
                qp callback = this.paintCallback;
                appearance.e(context, textPaint, callback);
                o42 owner = (o42) weakReference.get();
                if (owner != null) {
                    // The owner's drawable state is copied into the paint between the e and d
                    // calls.
                    textPaint.drawableState = owner.getState();
                }
                appearance.d(context, textPaint, callback);
                this.dirty = true;
            }
            // The owner is told of the change even when the new appearance is null.
            o42 currentOwner = (o42) weakReference.get();
            if (currentOwner != null) {
                currentOwner.a();
                currentOwner.onStateChange(currentOwner.getState());
            }
        }
    }
}
