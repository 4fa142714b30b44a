package com.torleno.islearn.feature_analytics_impl;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.torleno.islearn.feature_analytics_impl";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_EMPTY_LIST_IMAGE_ENABLED = true;
  public static final boolean IS_ONBOARDING_INSTRUCTION_ENABLED = true;
}
