package com.torleno.islearn.contentlist;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.torleno.islearn.contentlist";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_EMPTY_LIST_IMAGE_ENABLED = true;
}
