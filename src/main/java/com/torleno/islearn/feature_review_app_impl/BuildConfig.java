package com.torleno.islearn.feature_review_app_impl;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.torleno.islearn.feature_review_app_impl";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_REVIEW_APP_ENABLED = true;
}
