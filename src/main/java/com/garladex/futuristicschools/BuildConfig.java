package com.garladex.futuristicschools;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.futuristicschools.teqidea";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "TEQIDEA";
  public static final int VERSION_CODE = 224;
  public static final String VERSION_NAME = "8.7.3";
  // Fields from product flavor: TEQIDEA
  public static final String PAYU_MERCHANT_ID = "";
}
