/*
 * Static logging facade with Android-style level constants, a level stored by number or by name,
 * and one group of methods per level from verbose to assert. The stored level starts at VERBOSE.
 */
package com.welvibex.materialui.util;

public class Logger {
	// Level values match the priorities of android.util.Log
	public static final int LEVEL_DEBUG = 3;

	public static final int LEVEL_VERBOSE = 2;
	
	public static final int LEVEL_INFO = 4;
	
	public static final int LEVEL_WARN = 5;
	
	public static final int LEVEL_ERROR = 6;

	public static final int LEVEL_ASSERT = 7;
	
	/**
	 * Greater than every other level value.
	 */
	public static final int LEVEL_NONE = Integer.MAX_VALUE;

	/**
	 * Names accepted by setLevel(String), compared exactly.
	 */
	public static final String LEVEL_STR_DEBUG = "DEBUG";
	public static final String LEVEL_STR_VERBOSE = "VERBOSE";
	public static final String LEVEL_STR_INFO = "INFO";
	public static final String LEVEL_STR_WARN = "WARN";
	public static final String LEVEL_STR_ERROR = "ERROR";
	public static final String LEVEL_STR_ASSERT = "ASSERT";
	public static final String LEVEL_STR_NONE = "NONE";

	private static int sLevel = LEVEL_VERBOSE;
	
	public static void setLevel(int level) {
		Logger.sLevel = level;
	}

	public static void setLevel(String level) {
		// Unknown names and null fall back to VERBOSE. equals is called on the constants, so a
		// null argument throws nothing. Matching is case-sensitive, so "debug" also ends as
		// VERBOSE.
		int id = LEVEL_VERBOSE;
		if (LEVEL_STR_VERBOSE.equals(level)) {
			id = LEVEL_VERBOSE;
		} else if (LEVEL_STR_DEBUG.equals(level)) {
			id = LEVEL_DEBUG;
		} else if (LEVEL_STR_INFO.equals(level)) {
			id = LEVEL_INFO;
		} else if (LEVEL_STR_WARN.equals(level)) {
			id = LEVEL_WARN;
		} else if (LEVEL_STR_ERROR.equals(level)) {
			id = LEVEL_ERROR;
		} else if (LEVEL_STR_ASSERT.equals(level)) {
			id = LEVEL_ASSERT;
		} else if (LEVEL_STR_NONE.equals(level)) {
			id = LEVEL_NONE;
		}
		// Delegating to the int overload keeps sLevel written in a single place.
		setLevel(id);
	}

	// Log output is disabled: all logging methods below are no-ops

	public static void v(String tag, String msg) {
	}

	public static void v(String tag, String msg, Throwable exception) {
	}
	
	public static void d(String tag, String msg) {
	}
	
	public static void d(String tag, String msg, Throwable exception) {
	}
	
	public static void i(String tag, String msg) {
	}

	public static void i(String tag, String msg, Throwable exception) {
	}

	public static void w(String tag, String msg) {
	}
	
	public static void w(String tag, Throwable exception) {
	}
	
	public static void w(String tag, String msg, Throwable exception) {
	}
	
	public static void e(String tag, String msg) {
	}
	
	public static void e(String tag, String msg, Throwable e) {
	}

	/**
	 * The wtf overloads mirror android.util.Log's names for conditions that should never happen.
	 */
	public static void wtf(String tag, String msg) {
	}
	
	public static void wtf(String tag, Throwable exception) {
	}
	
	public static void wtf(String tag, String msg, Throwable exception) {
	}
}
