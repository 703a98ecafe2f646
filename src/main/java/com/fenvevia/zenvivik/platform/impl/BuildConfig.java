package com.fenvevia.zenvivik.platform.impl;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.fenvevia.zenvivik.platform.impl";
    public static final String BUILD_TYPE = "release";
    public static final String ZENVIVIK_SDK_VERSION = "0.0.2-rc.3";
}
