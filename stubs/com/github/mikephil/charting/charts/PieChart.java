// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, written from those calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/** A ring of slices from 12 o'clock clockwise; a tap on a slice highlights it and tells the listener. */
public class PieChart extends Chart<PieData> {
    public boolean mDrawEntryLabels = true;
    public boolean mRotationEnabled = true;
    public float mTransparentCircleRadius = 55f;
    public float mHoleRadius = 50f;
    public int mHoleColor = Color.WHITE;
    public final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * These settings are only stored: no entry labels are drawn and the chart never rotates by
     * drag, which MPAndroidChart does when they are enabled.
     */
    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /**
     * Stored but never drawn here, unlike MPAndroidChart's translucent ring around the hole.
     */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** x is the slice index. */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        highlightValue(new Highlight(x, Float.NaN, dataSetIndex), callListener);
    }

    @Override
    public Entry getEntryForHighlight(Highlight high) {
        PieDataSet set = mData.getDataSetByIndex(high.mDataSetIndex);
        return set == null || high.mX < 0 || high.mX >= set.getEntryCount() ? null : set.getEntryForIndex((int) high.mX);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - Utils.convertDpToPixel(8f);
    }

    private float total(PieDataSet set) {
        float total = 0f;
        for (PieEntry e : set.getEntries()) total += Math.abs(e.y);
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawNoData(canvas)) return;
        PieDataSet set = mData.getDataSetByIndex(0);
        // Only the slices and hole are drawn; no value text appears on the slices, though
        // MPAndroidChart draws values by default.
        float r = radius(), ring = r * (1f - mHoleRadius / 100f), total = total(set), angle = -90f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mSlicePaint.setStyle(Paint.Style.FILL);
        mSlicePaint.setColor(mHoleColor);
        canvas.drawCircle(cx, cy, r - ring, mSlicePaint);
        mSlicePaint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total == 0f ? 0f : Math.abs(set.getEntryForIndex(i).y) / total * 360f;
            boolean selected = mIndicesToHighlight != null && (int) mIndicesToHighlight[0].mX == i;
            float width = selected ? ring + Utils.convertDpToPixel(6f) : ring;
            float inset = r - ring + width / 2f;
            mSlicePaint.setStrokeWidth(width);
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawArc(new RectF(cx - inset, cy - inset, cx + inset, cy + inset), angle, sweep, false, mSlicePaint);
            angle += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mHighLightPerTapEnabled || mData == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            PieDataSet set = mData.getDataSetByIndex(0);
            float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
            float dist = (float) Math.hypot(dx, dy), r = radius();
            float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 450.0) % 360.0);
            int index = -1;
            if (dist <= r && dist >= r * mHoleRadius / 100f) {
                float total = total(set), start = 0f;
                for (int i = 0; i < set.getEntryCount() && index < 0; i++) {
                    start += total == 0f ? 0f : Math.abs(set.getEntryForIndex(i).y) / total * 360f;
                    if (angle < start) index = i;
                }
            }
            highlightValue(index < 0 ? null : new Highlight(index, Float.NaN, 0), true);
            performClick();
        }
        return true;
    }
}
