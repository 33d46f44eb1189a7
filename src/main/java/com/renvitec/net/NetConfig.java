/*
 * Compile-time build constants for this module: debugging off, release build type, and its package
 * name.
 */
package com.renvitec.net;

public final class NetConfig {
  public static final boolean DEBUG = false;

  public static final String PACKAGE_NAME = "com.renvitec.net";

  public static final String BUILD_TYPE = "release";
}
