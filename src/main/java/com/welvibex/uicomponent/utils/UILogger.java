/*
 * Keeps one process-wide log level in a static field that can be set by number or by name. The v,
 * d, i, w, e and wtf overloads take the usual tag, message and throwable arguments, but no method
 * in the class reads sLevel, so setting a level has no visible effect here.
 */
package com.welvibex.uicomponent.utils;

public class UILogger {

    /**
     * Logging facade with a configurable level. The logging methods currently write nothing.
     */

    public static final int LEVEL_NONE = Integer.MAX_VALUE;
    /**
     * Levels rise with severity from VERBOSE at 2 to ASSERT at 7, the same numbers
     * android.util.Log uses, and LEVEL_NONE is Integer.MAX_VALUE so it ranks above every other
     * level.
     */
    public static final int LEVEL_ASSERT = 7;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_VERBOSE = 2;

    public static final String LEVEL_STR_NONE = "NONE";
    public static final String LEVEL_STR_ASSERT = "ASSERT";
    public static final String LEVEL_STR_ERROR = "ERROR";
    public static final String LEVEL_STR_WARN = "WARN";
    public static final String LEVEL_STR_INFO = "INFO";
    public static final String LEVEL_STR_DEBUG = "DEBUG";
    public static final String LEVEL_STR_VERBOSE = "VERBOSE";

    /**
     * Starts at VERBOSE, the lowest level, until a setLevel call changes it.
     */
    private static int sLevel = LEVEL_VERBOSE;

    public static void setLevel(int level) {
        // Any int is stored as given; no range check is made.
        UILogger.sLevel = level;
    }

    public static void setLevel(String level) {
        int levelValue;
        // Names must match exactly, case included. For example "WARN" gives 5, while "warn", null
        // or any unknown string falls through to VERBOSE, 2.
        if (LEVEL_STR_VERBOSE.equals(level)) {
            levelValue = LEVEL_VERBOSE;
        } else if (LEVEL_STR_DEBUG.equals(level)) {
            levelValue = LEVEL_DEBUG;
        } else if (LEVEL_STR_INFO.equals(level)) {
            levelValue = LEVEL_INFO;
        } else if (LEVEL_STR_WARN.equals(level)) {
            levelValue = LEVEL_WARN;
        } else if (LEVEL_STR_ERROR.equals(level)) {
            levelValue = LEVEL_ERROR;
        } else if (LEVEL_STR_ASSERT.equals(level)) {
            levelValue = LEVEL_ASSERT;
        } else if (LEVEL_STR_NONE.equals(level)) {
            levelValue = LEVEL_NONE;
        } else {
            levelValue = LEVEL_VERBOSE;

        }
        setLevel(levelValue);
    }

    public static void v(String tag, String msg) {
    }


    public static void v(String tag, String msg, Throwable t) {
    }

    public static void d(String tag, String msg) {
    }

    public static void d(String tag, String msg, Throwable t) {
    }

    public static void i(String tag, String msg) {
    }

    public static void i(String tag, String msg, Throwable t) {
    }

    public static void w(String tag, String msg) {
    }

    public static void w(String tag, String msg, Throwable t) {
    }

    public static void w(String tag, Throwable t) {
    }

    public static void e(String tag, String msg) {
    }

    public static void e(String tag, String msg, Throwable t) {
    }

    public static void wtf(String tag, Throwable t) {
    }

    public static void wtf(String tag, String msg) {
    }

    public static void wtf(String tag, String msg, Throwable t) {
    }
}
