package unnamed;

import com.github.mikephil.charting.utils.Utils;

/**
 * The chart library's Utils.convertDpToPixel under the name the summary calls.
 */
public final class ChartUtils {
    public static float dpToPx(float dp) {
        return Utils.convertDpToPixel(dp);
    }
}
