/*
 * Holds the name of the app's custom permission as a string constant.
 */
package com.synerix.xiaov;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.synerix.xiaov.permission.JPUSH_MESSAGE";
  }
}
