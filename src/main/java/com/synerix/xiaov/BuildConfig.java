package com.synerix.xiaov;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final boolean LOG_DEBUG = Boolean.parseBoolean("false");
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.synerix.xiaov";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";

  public static final boolean DEV = false;
  public static final String DEV_API_HOST = "http://192.168.70.4:88/";
  public static final String DEV_API_HOST_H5 = "http://h5.dev.example/";
  public static final boolean RELEASE = true;
  public static final String RELASE_API_HOST = "https://api.service.example/";
  public static final String RELASE_API_HOST_H5 = "https://h5.service.example/";
}
