/*
 * Holds this app's own permission names as string constants, grouped under a nested permission
 * class.
 */
package com.cn.galrivio.ehealth;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.cn.galrivio.ehealth.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.cn.galrivio.ehealth.permission.JPUSH_MESSAGE";
  }
}
