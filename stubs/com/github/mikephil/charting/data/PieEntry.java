// A stand-in for MPAndroidChart (not served): only the members the app calls.
package com.github.mikephil.charting.data;

/** A slice: its value (kept as y) and label. */
public class PieEntry extends Entry {
    private String mLabel;

    public PieEntry(float value, String label) { super(0f, value); mLabel = label; }

    public float getValue() { return getY(); }
    public String getLabel() { return mLabel; }
}
