package com.torleno.islearn.feature_push_notifications_impl;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.torleno.islearn.feature_push_notifications_impl";
  public static final String BUILD_TYPE = "release";
  public static final String FIREBASE_SENDER_ID = "YOUR_FIREBASE_SENDER_ID";
  public static final String HUAWEI_PROJECT_ID = "YOUR_HUAWEI_PROJECT_ID";
}
