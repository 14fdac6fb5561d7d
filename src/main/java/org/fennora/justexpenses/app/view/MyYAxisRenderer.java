/*
 * Changes how the chart's Y axis is drawn so that the outermost entries are skipped: labels and
 * horizontal grid lines appear only for the inner axis entries. Both overrides read positions laid
 * out as x,y pairs, so entry i's y value sits at index i*2+1.
 */
package org.fennora.justexpenses.app.view;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class MyYAxisRenderer extends YAxisRenderer {

    // Draws all labels except the first and the last entry
    @Override
    public final void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        AxisBase yAxis = mYAxis;
        // Labels are drawn for entries 1 through mEntryCount-2; with 5 entries only labels 1, 2
        // and 3 appear, and with 2 or fewer entries none do.
        final int to = yAxis.mEntryCount - 1;

        // draw
        for (int i = 1; i < to; i++) {
            String text = yAxis.getFormattedLabel(i);
            c.drawText(text, fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
        }
    }

    // Draws all grid lines except the first and the last one
    @Override
    public final void renderGridLines(Canvas c) {
        ViewPortHandler viewPortHandler = (ViewPortHandler) mViewPortHandler;
        YAxis yAxis = mYAxis;

        // Draws only when both the a and q flags on the axis are set.
        if (yAxis.a && yAxis.q) {
            // The canvas is saved before clipping and restored to this count at the end, so the
            // clip does not carry into later drawing.
            int clipRestoreCount = c.save();
            RectF contentRect = viewPortHandler.mContentRect;
            mGridClippingRect.set(contentRect);
            // The clip is the content area grown vertically by the grid line width, so lines on
            // the top or bottom edge are not cut in half.
            mGridClippingRect.inset(0.f, -mAxis.mGridLineWidth);

            c.clipRect(mGridClippingRect);

            float[] positions = getTransformedPositions();

            mGridPaint.setColor(yAxis.mGridColor);
            mGridPaint.setStrokeWidth(yAxis.mGridLineWidth);
            mGridPaint.setPathEffect(null);
            mGridLinePath.reset();

            int pointCountForPath = 2;
            int i = pointCountForPath;
            // Starting at index 2 and stopping two short of the end skips the first and last x,y
            // pairs, which drops the first and last grid lines; each inner line spans the full
            // content width at its y value.
            while (i < positions.length - pointCountForPath) {
                mGridLinePath.moveTo(viewPortHandler.mContentRect.left, positions[i + 1]);
                mGridLinePath.lineTo(viewPortHandler.mContentRect.right, positions[i + 1]);
                c.drawPath(mGridLinePath, mGridPaint);
                // The path is reset after each draw, so every line is drawn on its own and the
                // path does not accumulate earlier lines.
                mGridLinePath.reset();
                i += pointCountForPath;
            }

            c.restoreToCount(clipRestoreCount);
        }
    }
    public MyYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
    }
}
