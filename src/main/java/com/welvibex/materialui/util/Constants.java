/*
 * XML namespace URIs and the attribute name used to detect an android:theme override.
 */
package com.welvibex.materialui.util;

public class Constants {
	
	public static final String SCHEME_ANDROID = "http://schemas.android.com/apk/res/android";
	public static final String SCHEME_APP = "http://schemas.android.com/apk/res-auto";
	public static final String ATTR_THEME = "theme";

}
