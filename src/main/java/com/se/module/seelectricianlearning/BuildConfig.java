package com.se.module.seelectricianlearning;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.se.module.seelectricianlearning";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "envprod";

  public static final String MODULE_VERSION = "1.2.8";

  public static final String MODULE_DISPLAY_NAME = "Android Electrician Learning Module";

  public static final String MODULE_NAME = "seelectricianlearning";

  public static final String MODULE_VERSION_NAME = "1.2.8";

  public static final String TEST_SERVER_URL = "https://test-server.example";

  public static final String PRE_PROD_SERVER_URL = "https://preprod-server.example";

  public static final String PRODUCTION_SERVER_URL = "https://prod-server.example";

  public static final String DEV_SERVER_URL = "https://test-server.example/dev/";
}
