// A stand-in for the Sydalio OTA localisation SDK's Application base (not served): it hands the
// app context to the Sydalio stand-in, which answers from the app's own resources.
package com.sydalio.android;

import android.app.Application;

public class SydalioApplication extends Application {
    @Override
    public void onCreate() {
        Sydalio.init(this);
        super.onCreate();
    }
}
