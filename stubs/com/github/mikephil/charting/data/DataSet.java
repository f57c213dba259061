// A stand-in for MPAndroidChart (not served): only the members the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected final List<T> mEntries;
    private final String mLabel;
    private final List<Integer> mColors = new ArrayList<>();
    private boolean mDrawValues = true;
    private boolean mHighlightEnabled = true;
    private float mValueTextSize = 17f;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;

    public DataSet(List<T> entries, String label) {
        mEntries = entries == null ? new ArrayList<T>() : entries;
        mLabel = label;
        mColors.add(0xff8ceaff);
    }

    public List<T> getEntries() { return mEntries; }
    public String getLabel() { return mLabel; }
    public void setColors(int... colors) { mColors.clear(); for (int c : colors) mColors.add(c); }
    public void setColor(int color) { mColors.clear(); mColors.add(color); }
    public int getColor() { return mColors.get(0); }
    public void setColors(List<Integer> colors) { mColors.clear(); mColors.addAll(colors); }
    public List<Integer> getColors() { return mColors; }
    /** The colour of entry i: the colours repeat when there are fewer than entries. */
    public int getColor(int index) { return mColors.isEmpty() ? 0xff000000 : mColors.get(index % mColors.size()); }
    public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }
    public boolean isHighlightEnabled() { return mHighlightEnabled; }
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    public boolean isDrawValuesEnabled() { return mDrawValues; }
    /**
     * Stored as given, whereas the library converts the size from dp to pixels.
     */
    public void setValueTextSize(float size) { mValueTextSize = size; }
    public float getValueTextSize() { return mValueTextSize; }
    public void setAxisDependency(YAxis.AxisDependency d) { mAxisDependency = d; }
    public YAxis.AxisDependency getAxisDependency() { return mAxisDependency; }

    public float getXMax() { float m = -Float.MAX_VALUE; for (T e : mEntries) m = Math.max(m, e.getX()); return m; }
    public float getYMax() { float m = -Float.MAX_VALUE; for (T e : mEntries) m = Math.max(m, e.getY()); return m; }
}
