/*
 * Provides a bar chart view whose bars, shadows and highlight rectangles are drawn with rounded
 * corners. A corner radius, read from styled attributes by the XML constructors or passed to
 * setRadius, installs a new inner renderer that holds it. That renderer follows the base bar
 * renderer's steps but draws every rectangle with drawRoundRect, using the same value for both
 * corner radii. The one-argument constructor installs no such renderer, so its bars stay square
 * until setRadius is called.
 */
package org.fennora.justexpenses.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.ChartAnimator;

import java.util.ArrayList;

import org.fennora.justexpenses.R;

import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class RoundedBarChart extends BarChart {

    public RoundedBarChart(Context context) {
        super(context);
    }

    public RoundedBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }



    public RoundedBarChart(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        applyAttributes(context, attrs);

    }

    public final void applyAttributes(Context _context, AttributeSet attributeSet) {
        // Reads index 0 of the attrIdsSingle styleable as a pixel size, with a default of 0, which
        // gives square corners.
        TypedArray array = _context.getTheme().obtainStyledAttributes(attributeSet,
                R.styleable.attrIdsSingle, 0, 0);
        try {
            this.setRadius(array.getDimensionPixelSize(0, 0));
        }
        finally {
            // Recycling in finally releases the TypedArray even when setRadius throws.
            array.recycle();
        }
    }

    public final void setRadius(int _radius) {
        // Each call builds a fresh renderer that replaces the previous one, because the radius is
        // final inside the renderer.
        this.setRenderer(new RoundedBarChartRenderer(this.getAnimator(), this.getViewPortHandler(), _radius));
    }


    // Draws bars, shadows and highlights with rounded corners
    public final class RoundedBarChartRenderer extends BarChartRenderer {

        @Override
        public final void drawDataSet(Canvas c, BarDataSet dataSet, int index) {
            ViewPortHandler viewPortHandler = (ViewPortHandler) this.mViewPortHandler;
            ArrayList entries = dataSet.mEntries;
            BarChart chart = this.mChart;
            Transformer trans = chart.getTransformer(dataSet.mAxisDependency);


            this.mBarBorderPaint.setColor(dataSet.mBarBorderColor);
            this.mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(0.0F));
            float phaseX = this.mAnimator.getPhaseX();
            float phaseY = this.mAnimator.getPhaseY();

            if (chart.mDrawBarShadow) {
                this.mShadowPaint.setColor(dataSet.mBarShadowColor);
                float barWidthHalf = chart.getBarData().mBarWidth / 2.0F;
                // Only the share of entries revealed by the X animation phase get shadows, e.g. 10
                // entries at phaseX 0.45 give ceil(4.5) = 5, capped at the entry count.
                int visibleBars = (int) Math.min((double) (int) Math.ceil(entries.size() * phaseX), (double) entries.size());

                for (int i = 0; i < visibleBars; ++i) {
                    float x = ((BarEntry) dataSet.getEntryForIndex(i)).x;
                    this.barRect.left = x - barWidthHalf;
                    this.barRect.right = x + barWidthHalf;
                    ((Matrix) trans.mMatrixValueToPx).mapRect(this.barRect);
                    ((ViewPortHandler) trans.mViewPortHandler).mMatrixTouch.mapRect(this.barRect);
                    ((Matrix) trans.mMatrixOffset).mapRect(this.barRect);

                    // The shadow's x range is mapped into pixels through the value, touch and
                    // offset matrices before these checks; bars entirely left of the view are
                    // skipped, and the first bar starting past the right edge ends the loop.
                    if (viewPortHandler.isInBoundsLeft(this.barRect.right)) {
                        if (!viewPortHandler.isInBoundsRight(this.barRect.left)) {
                            break;
                        }

                        RectF contentRect = viewPortHandler.mContentRect;
                        // A shadow fills the whole content height behind its bar.
                        this.barRect.top = contentRect.top;
                        this.barRect.bottom = contentRect.bottom;
                        c.drawRoundRect(this.barRect, (float) radius, (float) radius, this.mShadowPaint);
                    }
                }
            }

            BarBuffer buffer = this.mBarBuffers[index];

            // Both phases, the inversion and the bar width are set before feed, which fills
            // positions with four values per bar (left, top, right, bottom); pointValuesToPixel
            // then turns them into screen pixels in place.
            buffer.phaseX = phaseX;
            float[] positions = buffer.buffer;
            buffer.phaseY = phaseY;
            buffer.setInverted(chart.isInverted(dataSet.mAxisDependency));
            buffer.mBarWidth = chart.getBarData().mBarWidth;
            buffer.feed(dataSet);
            trans.pointValuesToPixel(positions);

            // With a single color the paint is set once; otherwise each bar takes its color by bar
            // index, j / 4.
            boolean singleColor = dataSet.mColors.size() == 1;

            if (singleColor) {
                this.mRenderPaint.setColor(((Integer) dataSet.mColors.get(0)).intValue());
            }

            for (int j = 0; j < positions.length; j += 4) {
                int right = j + 2;
                // Bars whose right edge is left of the view are skipped, and the first bar whose
                // left edge is past the right side stops the drawing.
                if (!viewPortHandler.isInBoundsLeft(positions[right])) {
                    continue;
                }

                if (!viewPortHandler.isInBoundsRight(positions[j])) {
                    break;
                }

                if (!singleColor) {
                    this.mRenderPaint.setColor(dataSet.getColor(j / 4));
                }

                // Both corner radii equal radius, so all four corners are rounded alike, including
                // the corners at the axis end.
                c.drawRoundRect(positions[j], positions[j + 1], positions[right], positions[j + 3], (float)radius, (float)radius, this.mRenderPaint);
            }

        }

        @Override
        public final void drawHighlighted(Canvas c, Highlight[] indices) {
            BarChart chart = this.mChart;
            BarData barData = chart.getBarData();

        // Each highlight looks up its data set and the entry at its x and y; a missing set, or an
        // entry that isInBoundsX rejects, draws nothing.
        for (Highlight high : indices)  {
                BarDataSet set = (BarDataSet) barData.getDataSetByIndex(high.mDataSetIndex);
                if (set != null) {
                    BarEntry e = (BarEntry) set.getEntryForXValue(high.mX, high.mY);
                    if (this.isInBoundsX(e, set)) {
                        Transformer trans = chart.getTransformer(set.mAxisDependency);
                        this.mHighlightPaint.setColor(set.mHighLightColor);
                        this.mHighlightPaint.setAlpha(set.mHighLightAlpha);

                        float y = e.y;
                        // prepareBarHighlight fills mBarRect with the bar's pixel rectangle,
                        // extending half the bar width on each side of e.x.
                        this.prepareBarHighlight(e.x, y, barData.mBarWidth / 2.0F, trans);

                        RectF highlightRect = this.mBarRect;
                        // Writes the bar's top centre back into the highlight as its draw
                        // position.
                        high.mDrawX = highlightRect.centerX();
                        high.mDrawY = highlightRect.top;
                        c.drawRoundRect(highlightRect, (float) radius, (float) radius, this.mHighlightPaint);
                    }
                }
            }

        }

        /**
         * Corner radius in pixels, used as both the x and y radius of every rounded rectangle.
         */
        public final int radius;
        /**
         * Scratch rectangle reused for every shadow, so drawing allocates no RectF per bar.
         */
        public final RectF barRect;

        public RoundedBarChartRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler, int radius) {
            // Passes the enclosing chart in as the chart this renderer draws.
            super(RoundedBarChart.this, animator, viewPortHandler);


            this.radius = radius;
            this.barRect = new RectF();
        }
    }
}
