package unnamed;

/**
 * Mutable size and position, plus the holder they belong to.
 */
public final class ViewBounds {
    public int height;
    public BaseViewHolder source;
    public int width;
    public int x;
    public int y;
}
