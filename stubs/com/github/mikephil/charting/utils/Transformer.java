// A stand-in for MPAndroidChart (not served): only the members the app calls.
package com.github.mikephil.charting.utils;

/** Maps values to pixels inside the view port: x over [xMin, xMax], y over [0, yMax]. */
public class Transformer {
    private final ViewPortHandler mViewPortHandler;
    private float xMin, xMax = 1f, yMax = 1f;

    public Transformer(ViewPortHandler handler) { mViewPortHandler = handler; }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin; xMax = xChartMin + deltaX; yMax = yChartMin + deltaY;
    }

    public float pixelX(float x) {
        return mViewPortHandler.contentLeft() + (x - xMin) / (xMax - xMin) * mViewPortHandler.contentWidth();
    }

    public float pixelY(float y) {
        return mViewPortHandler.contentBottom() - y / yMax * mViewPortHandler.contentHeight();
    }
}
