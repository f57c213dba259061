// A stand-in for MPAndroidChart (not served): only the members the app calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF mContentRect = new RectF();

    /**
     * MPAndroidChart's version takes width and height; this one sets the content edges directly.
     */
    public void setChartDimens(float left, float top, float right, float bottom) { mContentRect.set(left, top, right, bottom); }
    public RectF getContentRect() { return mContentRect; }
    public float contentLeft() { return mContentRect.left; }
    public float contentBottom() { return mContentRect.bottom; }
    public float contentTop() { return mContentRect.top; }
    public float contentRight() { return mContentRect.right; }
    public float contentWidth() { return mContentRect.width(); }
    public float contentHeight() { return mContentRect.height(); }
}
