// A stand-in for MPAndroidChart (not served): only the members the app calls.
package com.github.mikephil.charting.data;

public class CombinedData {
    private LineData mLineData;
    private BarData mBarData;

    public void setData(LineData data) { mLineData = data; }
    public void setData(BarData data) { mBarData = data; }
    public LineData getLineData() { return mLineData; }
    public BarData getBarData() { return mBarData; }

    public float getXMax() {
        float m = -Float.MAX_VALUE;
        if (mLineData != null) m = Math.max(m, mLineData.getXMax());
        if (mBarData != null) m = Math.max(m, mBarData.getXMax());
        return m;
    }

    public float getYMax() {
        // Starts at 0, not the library's -Float.MAX_VALUE, so all-negative data gives 0.
        float m = 0f;
        if (mLineData != null) m = Math.max(m, mLineData.getYMax());
        if (mBarData != null) m = Math.max(m, mBarData.getYMax());
        return m;
    }
}
