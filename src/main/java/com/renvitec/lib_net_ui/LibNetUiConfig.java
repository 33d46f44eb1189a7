/*
 * Compile-time build constants for this library: debugging off, release build type, and the
 * package name.
 */
package com.renvitec.lib_net_ui;

public final class LibNetUiConfig {
  public static final boolean DEBUG = false;

  public static final String PACKAGE_NAME = "com.renvitec.lib_net_ui";

  public static final String BUILD_TYPE = "release";
}
