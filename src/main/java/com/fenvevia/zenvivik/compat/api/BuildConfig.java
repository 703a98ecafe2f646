package com.fenvevia.zenvivik.compat.api;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.fenvevia.zenvivik.compat.api";
  public static final String BUILD_TYPE = "release";
  public static final String ZENVIVIK_API_VERSION = "0.0.1-rc.9";
}
