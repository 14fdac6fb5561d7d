/*
 * Mutable record of a view holder's position and size, with public int coordinates and dimensions.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewBounds {
    public int height;
    public RecyclerView.ViewHolder source;
    public int width;
    public int x;
    public int y;
}
