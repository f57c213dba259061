/*
 * Static logging entry points that take a tag with a message or an exception; every body is empty,
 * so calls produce no output.
 */
package com.valvador.emq.utils;

public class LogUtil {
	static final boolean LOG = false;

	/**
	 * Throws so the class cannot be instantiated, even through reflection.
	 */
	private LogUtil() {
		super();
		throw new IllegalAccessError("Utility class");
	}

	public static void i(String tag, String string) {
	}

	public static void e(String tag, String string) {
	}

	public static void w(String tag, String string) {
	}

	public static void d(String tag, String string) {
	}

	public static void v(String tag, String string) {
	}

	public static void i(String tag, Exception e) {
	}

	public static void e(String tag, Exception e) {
	}

	public static void w(String tag, Exception e) {
	}

	public static void d(String tag, Exception e) {
	}

	public static void v(String tag, Exception e) {
	}

	public static void printLongLogs(String tag, String message) {
	}

}
