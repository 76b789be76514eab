package com.fv.live.ad;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fv.live.ad";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "AppXiuchangfv_allArm64";
  public static final String FLAVOR_abi = "Arm64";
  public static final String FLAVOR_product = "xiuchangfv_all";
  public static final String FLAVOR_type = "App";
  public static final int VERSION_CODE = 51;
  public static final String VERSION_NAME = "10.4.0.1020";
  public static final String abiFilter = "arm64-v8a";
}
