package com.v6.core.sdk;

public final class BuildConfig {
  /** Is the build a debug build? */
  public static final boolean DEBUG = false;

  /** The package name. */
  public static final String PACKAGE_NAME = "com.v6.core.sdk";

  /** Built type identifier. */
  public static final String BUILD_TYPE = "release";

  /** The build flavor. */
  public static final String FLAVOR = "COMMON";
}
