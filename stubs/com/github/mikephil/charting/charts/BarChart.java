// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, written from those calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/** Bars over x, each data set scaled on its own y axis (left or right); x labels below. */
public class BarChart extends Chart<BarData> {
    public final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    public final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    public final XAxis mXAxis = new XAxis();
    /** Left and right axis transformers. */
    public final Transformer n0 = new Transformer(mViewPortHandler);
    public final Transformer o0 = new Transformer(mViewPortHandler);
    public YAxisRenderer mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, n0);
    public YAxisRenderer mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, o0);
    public BarChartRenderer mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    public boolean mDrawBarShadow;
    public boolean mScaleEnabled = true;
    public final Paint mXLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public BarData getBarData() {
        return mData;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? o0 : n0;
    }

    /**
     * Always false here, unlike MPAndroidChart, which reports whether that axis is set inverted.
     */
    public boolean isInverted(YAxis.AxisDependency which) {
        return false;
    }

    /**
     * Only stores the flag: this chart handles no touch, so it never drags or zooms, as
     * MPAndroidChart's does when scaling is enabled.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setRenderer(BarChartRenderer renderer) {
        mRenderer = renderer;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        mAxisRendererLeft = renderer;
    }

    public void setRendererRightYAxis(YAxisRenderer renderer) {
        mAxisRendererRight = renderer;
    }

    @Override
    public Entry getEntryForHighlight(Highlight high) {
        BarDataSet set = mData.getDataSetByIndex(high.mDataSetIndex);
        return set == null ? null : set.getEntryForXValue(high.mX, high.mY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawNoData(canvas)) return;
        // Ranges, offsets and labels are worked out from the data again on every draw, and the
        // minimums start at 0, so each axis always reaches 0.
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float[] min = {0f, 0f}, max = {0f, 0f};
        for (BarDataSet set : mData.getDataSets()) {
            int axis = set.mAxisDependency.ordinal();
            for (BarEntry e : set.getEntries()) {
                xMin = Math.min(xMin, e.x);
                xMax = Math.max(xMax, e.x);
                min[axis] = Math.min(min[axis], e.y);
                max[axis] = Math.max(max[axis], e.y);
            }
        }
        // An axis with no positive value borrows the other axis's maximum, and no headroom is
        // added, unlike MPAndroidChart's default 10% space above the top value.
        mAxisLeft.computeAxis(min[0], max[0] > 0 ? max[0] : max[1]);
        mAxisRight.computeAxis(min[1], max[1] > 0 ? max[1] : max[0]);
        mXLabelPaint.setTextSize(Utils.convertDpToPixel(10f));
        mXLabelPaint.setTextAlign(Paint.Align.CENTER);
        mXLabelPaint.setColor(mXAxis.e);
        float gap = Utils.convertDpToPixel(8f);
        float left = mAxisLeft.a ? labelWidth(mAxisRendererLeft) + gap : gap;
        float right = mAxisRight.a ? labelWidth(mAxisRendererRight) + gap : gap;
        float bottom = (mXAxis.a ? mXLabelPaint.getTextSize() + mXAxis.c : 0f) + mExtraBottomOffset + gap;
        mViewPortHandler.mContentRect.set(left, gap, getWidth() - right, getHeight() - bottom);
        float xStart = xMin - 0.5f, xRange = xMax - xMin + 1f;
        n0.prepareMatrix(xStart, xRange, mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum);
        o0.prepareMatrix(xStart, xRange, mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum - mAxisRight.mAxisMinimum);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        mRenderer.drawData(canvas);
        if (mIndicesToHighlight != null) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
            if (mMarker != null) mMarker.draw(canvas, mIndicesToHighlight[0].mDrawX, mIndicesToHighlight[0].mDrawY);
        }
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        if (!mXAxis.a) return;
        int first = (int) Math.ceil(xStart), last = (int) Math.floor(xMax + 0.5f);
        int step = Math.max(1, (int) Math.ceil((last - first + 1) / (float) Math.max(mXAxis.mLabelCount, 1)));
        for (int x = first; x <= last; x += step) {
            float[] p = {x, 0f};
            n0.pointValuesToPixel(p);
            canvas.drawText(mXAxis.f.formatValue(x), p[0], getHeight() - bottom + gap + mXAxis.c + mXLabelPaint.getTextSize(), mXLabelPaint);
        }
    }

    private float labelWidth(YAxisRenderer renderer) {
        float width = 0f;
        for (int i = 0; i < renderer.mYAxis.mEntryCount; i++) width = Math.max(width, renderer.mAxisLabelPaint.measureText(renderer.mYAxis.getFormattedLabel(i)));
        return width;
    }
}
