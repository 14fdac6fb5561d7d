// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, written from those calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each data set's bars as rectangles; subclasses may draw them otherwise. */
public class BarChartRenderer {
    public final BarChart mChart;
    public final ChartAnimator mAnimator;
    public final ViewPortHandler mViewPortHandler;
    public final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mBarBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF mBarRect = new RectF();
    public BarBuffer[] mBarBuffers = new BarBuffer[0];

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mHighlightPaint.setColor(Color.BLACK);
    }

    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        mBarBuffers = new BarBuffer[data.getDataSetCount()];
        for (int i = 0; i < mBarBuffers.length; i++) {
            mBarBuffers[i] = new BarBuffer(data.getDataSetByIndex(i).getEntryCount() * 4);
            if (data.getDataSetByIndex(i).getEntryCount() > 0) drawDataSet(c, data.getDataSetByIndex(i), i);
        }
    }

    public void drawDataSet(Canvas c, BarDataSet dataSet, int index) {
        BarBuffer buffer = mBarBuffers[index];
        buffer.phaseX = mAnimator.getPhaseX();
        buffer.phaseY = mAnimator.getPhaseY();
        buffer.mBarWidth = mChart.getBarData().mBarWidth;
        buffer.feed(dataSet);
        mChart.getTransformer(dataSet.mAxisDependency).pointValuesToPixel(buffer.buffer);
        // Every bar is drawn in its data set's colour, with no shadow, border or viewport check,
        // unlike the library, which skips bars left of the content and stops at the first one
        // right of it.
        for (int j = 0; j < buffer.buffer.length; j += 4) {
            mRenderPaint.setColor(dataSet.getColor(j / 4));
            c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mRenderPaint);
        }
    }

    public void drawHighlighted(Canvas c, Highlight[] indices) {
        for (Highlight high : indices) {
            BarDataSet set = mChart.getBarData().getDataSetByIndex(high.mDataSetIndex);
            BarEntry e = set == null ? null : set.getEntryForXValue(high.mX, high.mY);
            if (!isInBoundsX(e, set)) continue;
            mHighlightPaint.setColor(set.mHighLightColor);
            mHighlightPaint.setAlpha(set.mHighLightAlpha);
            prepareBarHighlight(e.x, e.y, mChart.getBarData().mBarWidth / 2f, mChart.getTransformer(set.mAxisDependency));
            high.mDrawX = mBarRect.centerX();
            high.mDrawY = mBarRect.top;
            c.drawRect(mBarRect, mHighlightPaint);
        }
    }

    public boolean isInBoundsX(Entry e, BarDataSet set) {
        return e != null && set.mEntries.indexOf(e) < set.getEntryCount() * mAnimator.getPhaseX();
    }

    /**
     * The rectangle is not scaled by the animator's y phase here, unlike the library, which maps
     * it with that phase applied.
     */
    public void prepareBarHighlight(float x, float y, float barWidthHalf, Transformer trans) {
        mBarRect.set(x - barWidthHalf, Math.max(y, 0f), x + barWidthHalf, Math.min(y, 0f));
        trans.rectValueToPixel(mBarRect);
    }
}
