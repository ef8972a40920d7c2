package com.valrezo.wuhua;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.oudjek.bbfihg3";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "atwork_wuhua";
    public static final int VERSION_CODE = 103;
    public static final String VERSION_NAME = "1.2.2";
}
