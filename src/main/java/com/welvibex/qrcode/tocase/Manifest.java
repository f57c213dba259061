/*
 * Holds the full name of the app's C2D_MESSAGE permission as a constant.
 */
package com.welvibex.qrcode.tocase;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.welvibex.qrcode.tocase.permission.C2D_MESSAGE";
  }
}
