// A stand-in for MPAndroidChart (not served): only the members the app calls.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
