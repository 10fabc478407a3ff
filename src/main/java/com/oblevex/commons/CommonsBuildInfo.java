/*
 * Compile-time constants describing this commons build: a release type with no flavor, debug and
 * test flags off, plus a version name and code.
 */
package com.oblevex.commons;

public final class CommonsBuildInfo {
  public static final String packageName = "com.oblevex.commons";
  public static final String flavor = "";
  public static final String buildType = "release";
  public static final boolean isDebug = false;
  public static final boolean isTestBuild = false;
  public static final String versionName = "1.4.9";
  public static final int versionCode = 10400900;
}
