// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, written from those calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws a y axis' grid lines and labels, left or right of the content. */
public class YAxisRenderer {
    public final ViewPortHandler mViewPortHandler;
    public final AxisBase mAxis;
    public final YAxis mYAxis;
    public final Transformer mTrans;
    public final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF mGridClippingRect = new RectF();
    public final Path mGridLinePath = new Path();

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mAxis = yAxis;
        mYAxis = yAxis;
        mTrans = trans;
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(10f));
    }

    /** x,y pixel pairs of the label values. */
    public float[] getTransformedPositions() {
        float[] positions = new float[mYAxis.mEntryCount * 2];
        for (int i = 0; i < mYAxis.mEntryCount; i++) positions[i * 2 + 1] = mYAxis.mEntries[i];
        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    public void renderGridLines(Canvas c) {
        // No zero line is drawn and the grid lines are not clipped here, unlike the library, which
        // can also draw a zero line.
        if (!mYAxis.a || !mYAxis.q) return;
        mGridPaint.setColor(mYAxis.mGridColor);
        mGridPaint.setStrokeWidth(mYAxis.mGridLineWidth);
        float[] positions = getTransformedPositions();
        for (int i = 0; i < positions.length; i += 2) {
            c.drawLine(mViewPortHandler.mContentRect.left, positions[i + 1], mViewPortHandler.mContentRect.right, positions[i + 1], mGridPaint);
        }
    }

    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.a) return;
        boolean left = mYAxis.mAxisDependency == YAxis.AxisDependency.LEFT;
        mAxisLabelPaint.setColor(mYAxis.e);
        // Labels always sit outside the content, 4 dp from it on the dependency's side, unlike the
        // library, which also reads the axis' label position and x offset.
        mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float gap = Utils.convertDpToPixel(4f);
        float x = left ? mViewPortHandler.mContentRect.left - gap : mViewPortHandler.mContentRect.right + gap;
        drawYLabels(c, x, getTransformedPositions(), mAxisLabelPaint.getTextSize() / 2.5f);
    }

    public void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            c.drawText(mYAxis.getFormattedLabel(i), fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
        }
    }
}
