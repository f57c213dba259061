package com.se.module.seinstalledbase;

public final class BuildConfig {

    public static final boolean DEBUG = false;

    /**
     * The module name.
     */
    public static final String MODULE_NAME = "seinstalledbase";

    /**
     * The module display name.
     */
    public static final String MODULE_DISPLAY_NAME = "Android Installed Base Module";

    /** The module version. */
    public static final String MODULE_VERSION = "1.0.7";

    public static final String LIBRARY_PACKAGE_NAME = "com.se.module.seinstalledbase";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "envprod";
}
