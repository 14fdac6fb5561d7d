/*
 * Provides a chart marker view that keeps an AppPreferences reference and places itself above the
 * highlighted point.
 */
package org.fennora.justexpenses.app.view;

import android.content.Context;

import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;

public final class XyMarkerView extends MarkerView {

    public XyMarkerView(Context context, AppPreferences _appPreferences) {
        super(context);
        this.appPreferences = _appPreferences;
    }



    public final AppPreferences getAppPreferences() {
        return this.appPreferences;
    }

    public final AppPreferences appPreferences;

    // centers the marker horizontally above the highlighted value
    @Override
    public MPPointF getOffset() {
        // A 100 by 40 marker gets offset (-50, -40), so its bottom edge sits on the point; integer
        // division makes an odd width of 101 also give -50.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
