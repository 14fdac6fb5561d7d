// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, written from those calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** A view that keeps its data, the highlighted values and the settings the app makes. */
public abstract class Chart<T extends ChartData<?>> extends View {
    public T mData;
    public String mNoDataText = "No chart data available.";
    public Description mDescription = new Description();
    public final Legend mLegend = new Legend();
    public MarkerView mMarker;
    public OnChartValueSelectedListener mSelectionListener;
    public boolean mHighLightPerTapEnabled = true;
    public Highlight[] mIndicesToHighlight;
    public float mExtraBottomOffset;
    public final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    public final ChartAnimator mAnimator = new ChartAnimator(this);
    public final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /**
     * Only stored; neither chart here draws a description or legend, which MPAndroidChart draws by
     * default.
     */
    public void setDescription(Description description) {
        mDescription = description;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    /** In dp. */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /** Highlights one value (null clears) and, if asked, tells the selection listener. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = high == null || mData == null ? null : getEntryForHighlight(high);
        highlightValues(e == null ? null : new Highlight[]{high});
        if (callListener && mSelectionListener != null) {
            if (e == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(e, high);
        }
    }

    public abstract Entry getEntryForHighlight(Highlight high);

    /** Draws the no-data text and returns true when there is nothing else to draw. */
    public boolean drawNoData(Canvas canvas) {
        // Data with no entries also counts as none here, while MPAndroidChart shows this text only
        // when the data is null.
        if (mData != null && mData.getEntryCount() > 0) return false;
        if (mNoDataText != null && !mNoDataText.isEmpty()) canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
        return true;
    }
}
