package com.telnerex.palmarmedicine;

/**
 * Build configuration constants.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telnerex.jinhua";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "productJinhua";
  public static final String FLAVOR_STAGE = "product";
  public static final String FLAVOR_REGION = "jinhua";
  public static final int VERSION_CODE = 22122708;
  public static final String VERSION_NAME = "v2.9.15";
  public static final String SERVICE_KEY = "YOUR_SERVICE_KEY";
  public static final Boolean ENABLE_FLAG = false;
}
