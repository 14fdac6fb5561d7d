// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, written from those calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;
import android.view.View;

/** Grows the values from 0 to full height over the given time, redrawing the chart. */
public class ChartAnimator {
    public float mPhaseX = 1f;
    public float mPhaseY = 1f;
    public final View mChart;

    public ChartAnimator(View chart) {
        mChart = chart;
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseY = (Float) a.getAnimatedValue();
            mChart.invalidate();
        });
        animator.start();
    }
}
