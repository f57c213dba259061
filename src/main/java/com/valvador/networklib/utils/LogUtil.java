/*
 * Wraps android.util.Log at five levels, for message strings and for exceptions printed as stack
 * traces, with every call gated by one compile-time flag. printLongLogs splits long text into
 * chunks at error level.
 */
package com.valvador.networklib.utils;

import android.util.Log;

public class LogUtil {

    /**
     * Being a false static final boolean, it turns every method into a no-op; set it true to emit
     * logs.
     */
    static final boolean LOG = false;

    /**
     * Throws even on reflective construction, so the class stays a static holder.
     */
    private LogUtil() {
        throw new IllegalAccessError("Utility class");
    }

    public static void i(String tag, String msg) {
        if (LOG) {
            Log.i(tag, msg);
        }

    }

    public static void d(String tag, String msg) {
        if (LOG) {
            Log.d(tag, msg);
        }

    }

    public static void w(String tag, String msg) {
        if (LOG) {
            Log.w(tag, msg);
        }

    }

    public static void e(String tag, String msg) {
        if (LOG) {
            Log.e(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (LOG) {
            Log.v(tag, msg);
        }

    }

    public static void printLongLogs(String tag, String msg) {
        if (LOG) {
            // Chunks of 1000 chars: a 2500-char message logs the ranges 0-1000, 1000-2000 and
            // 2000-2500 as three error entries.
            int maxLogSize = 1000;
            for (int i = 0; i <= msg.length() / maxLogSize; i++) {
                int start = i * maxLogSize;
                int end = (i + 1) * maxLogSize;
                end = end > msg.length() ? msg.length() : end;
                Log.e(tag, msg.substring(start, end));
            }
        }

    }


    /**
     * The Exception overloads log the full stack trace text at the matching level.
     */
    public static void i(String tag, Exception msg) {
        if (LOG) {
            Log.i(tag, Log.getStackTraceString(msg));
        }

    }

    public static void d(String tag, Exception msg) {
        if (LOG) {
            Log.d(tag, Log.getStackTraceString(msg));
        }

    }

    public static void w(String tag, Exception msg) {
        if (LOG) {
            Log.w(tag, Log.getStackTraceString(msg));
        }

    }

    public static void e(String tag, Exception msg) {
        if (LOG) {
            Log.e(tag, Log.getStackTraceString(msg));
        }

    }

    public static void v(String tag, Exception msg) {
        if (LOG) {
            Log.v(tag, Log.getStackTraceString(msg));
        }

    }

}
