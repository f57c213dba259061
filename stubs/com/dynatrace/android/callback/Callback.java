// A stand-in for Dynatrace's instrumentation callbacks (not served): the calls pass through and record nothing.
package com.dynatrace.android.callback;

import android.view.View;

public final class Callback {
    private Callback() {}

    public static void onClick_enter(View view) {}

    public static void onClick_exit() {}
}
