/*
 * Holds a view together with mutable edge coordinates and start and end offsets that callers fill
 * in.
 */
package unnamed;

import android.view.View;

public final class LayoutBounds {
    public int bottom;
    public int endOffset;
    public int left;
    public int right;
    public int startOffset;
    public int top;
    public final View view;

    public LayoutBounds(View view) {
        this.view = view;
    }
}
