package com.se.module.seopportunities;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {

  public static final boolean DEBUG = Boolean.parseBoolean(null);

  public static final String LIBRARY_PACKAGE_NAME = "com.se.module.seopportunities";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "envprod";

  public static final String MODULE_VERSION = "1.1.6";

  public static final String MODULE_DISPLAY_NAME = "Android Module Opportunities";

  public static final String MODULE_NAME = "seopportunities";
}
