// A stand-in for MPAndroidChart (not served): only the members the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(IBarDataSet... sets) { for (IBarDataSet s : sets) addDataSet((BarDataSet) s); }

    public BarData(List<IBarDataSet> sets) { for (IBarDataSet s : sets) addDataSet((BarDataSet) s); }

    public float getBarWidth() { return mBarWidth; }
    public void setBarWidth(float width) { mBarWidth = width; }
}
