package com.torleno.islearn.feature_terms_of_use;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.torleno.islearn.feature_terms_of_use";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_TERMS_OF_USE_ENABLED = true;
}
