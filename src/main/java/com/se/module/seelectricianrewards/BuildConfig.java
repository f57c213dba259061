package com.se.module.seelectricianrewards;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.se.module.seelectricianrewards";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "envprod";

  public static final String MODULE_NAME = "seelectricianrewards";

  public static final String MODULE_DISPLAY_NAME = "Android Electrician Rewards Module";

  public static final String MODULE_VERSION = "1.3.3";

  public static final String PRODUCTION_SERVER_URL = "https://prod.example";

  public static final String TEST_SERVER_URL = "https://test.example";

  public static final String DEV_SERVER_URL = "https://test.example/dev/";

  public static final String PRE_PROD_SERVER_URL = "https://preprod.example";
}
