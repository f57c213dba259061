// A stand-in for MPAndroidChart (not served): only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    protected final List<T> mDataSets = new ArrayList<>();

    /**
     * A null set is added here, where MPAndroidChart ignores it.
     */
    public void addDataSet(T set) { mDataSets.add(set); }
    public List<T> getDataSets() { return mDataSets; }
    public void setDrawValues(boolean enabled) { for (T s : mDataSets) s.setDrawValues(enabled); }
    public float getXMax() { float m = -Float.MAX_VALUE; for (T s : mDataSets) m = Math.max(m, s.getXMax()); return m; }
    public float getYMax() { float m = -Float.MAX_VALUE; for (T s : mDataSets) m = Math.max(m, s.getYMax()); return m; }
}
