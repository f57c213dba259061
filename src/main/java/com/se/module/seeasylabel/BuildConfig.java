package com.se.module.seeasylabel;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "envprod";
  public static final String MODULE_NAME = "seeasylabel";
  public static final String MODULE_DISPLAY_NAME = "Android Module EasyLabel";
  public static final String MODULE_VERSION = "6.1.5";
  public static final String LIBRARY_PACKAGE_NAME = "com.se.module.seeasylabel";
}
