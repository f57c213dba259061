// A stand-in for MPAndroidChart (not served): only the members the app calls.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

/** Labels axis value i with the i-th of its values ("" outside them). */
public class IndexAxisValueFormatter extends ValueFormatter {
    private String[] mValues = new String[0];

    public IndexAxisValueFormatter(Collection<String> values) { if (values != null) setValues(values.toArray(new String[0])); }

    public String[] getValues() { return mValues; }
    public void setValues(String[] values) { mValues = values == null ? new String[0] : values; }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index < 0 || index >= mValues.length || index != (int) value ? "" : mValues[index];
    }
}
