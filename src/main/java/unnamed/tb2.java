package unnamed;

import com.github.mikephil.charting.utils.Utils;

/**
 * The chart library's Utils.convertDpToPixel under the name the category details call.
 */
public final class tb2 {
    public static float c(float dp) {
        return Utils.convertDpToPixel(dp);
    }
}
