// Stand-in for the Bugfender remote logging SDK (the served 0.8.4 lacks the members called here).
// Remote logging is a device-side service: this one writes to logcat when enabled and keeps no session.
package com.bugfender.sdk;

import android.content.Context;
import android.util.Log;

import java.net.URL;

public final class Bugfender {
    private static boolean logcat;
    private static String token = "";

    private Bugfender() {}

    public static void init(Context context, String appToken, boolean debug) {
        init(context, appToken, debug, false);
    }

    public static void init(Context context, String appToken, boolean debug, boolean autoFetchAndroidId) {
        token = appToken == null ? "" : appToken;
        logcat = debug;
    }

    public static void enableLogcatLogging() { logcat = true; }

    public static void t(String tag, String text) { log(Log.VERBOSE, tag, text); }
    public static void d(String tag, String text) { log(Log.DEBUG, tag, text); }
    public static void i(String tag, String text) { log(Log.INFO, tag, text); }
    public static void w(String tag, String text) { log(Log.WARN, tag, text); }
    public static void e(String tag, String text) { log(Log.ERROR, tag, text); }
    public static void f(String tag, String text) { log(Log.ASSERT, tag, text); }

    /** No feedback server: nothing is sent and no feedback URL comes back. */
    public static URL sendUserFeedback(String subject, String message) {
        log(Log.INFO, "feedback", subject + ": " + message);
        return null;
    }

    private static void log(int priority, String tag, String text) {
        if (logcat) Log.println(priority, tag, String.valueOf(text));
    }
}
