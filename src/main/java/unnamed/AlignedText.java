/*
 * Holds a label's text and its paint alignment, adding both to BaseLabel.
 */
package unnamed;

import android.graphics.Paint;

public final class AlignedText extends BaseLabel {
    public String text;
    public Paint.Align align;
}
