package com.zendavel.pa;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.zendavel.pa.permission.JPUSH_MESSAGE";
  }
}
