package com.se.module.seauth;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.se.module.seauth";
  public static final String MODULE_NAME = "seauth";
  public static final String MODULE_DISPLAY_NAME = "Android Module Auth";
  public static final String MODULE_VERSION = "4.0.1";
  // Building module in "release" version.
  public static final String BUILD_TYPE = "release";
  // Module flavor.
  public static final String FLAVOR = "envprod";
}
