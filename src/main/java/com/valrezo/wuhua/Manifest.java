package com.valrezo.wuhua;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Permission name for JPush messages, built on the application ID.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.oudjek.bbfihg3.permission.JPUSH_MESSAGE";
  }
}
