// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, written from those calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;

/** Maps values to pixels: value matrix, then the touch matrix, then the content offset. */
public class Transformer {
    public final Matrix mMatrixValueToPx = new Matrix();
    public final Matrix mMatrixOffset = new Matrix();
    public final ViewPortHandler mViewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrix(float xMin, float xRange, float yMin, float yRange) {
        mMatrixValueToPx.setTranslate(-xMin, -yMin);
        mMatrixValueToPx.postScale(mViewPortHandler.mContentRect.width() / xRange, -mViewPortHandler.mContentRect.height() / yRange);
        mMatrixOffset.setTranslate(mViewPortHandler.mContentRect.left, mViewPortHandler.mContentRect.bottom);
    }

    public void pointValuesToPixel(float[] pts) {
        mMatrixValueToPx.mapPoints(pts);
        mViewPortHandler.mMatrixTouch.mapPoints(pts);
        mMatrixOffset.mapPoints(pts);
    }

    public void rectValueToPixel(android.graphics.RectF r) {
        mMatrixValueToPx.mapRect(r);
        mViewPortHandler.mMatrixTouch.mapRect(r);
        mMatrixOffset.mapRect(r);
    }
}
