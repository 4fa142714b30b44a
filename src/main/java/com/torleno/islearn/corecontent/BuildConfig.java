package com.torleno.islearn.corecontent;

import com.torleno.islearn.corecontent.domain.AutoDeleteCompletedFeatureToggleState;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.torleno.islearn.corecontent";
  public static final String BUILD_TYPE = "release";
  public static final AutoDeleteCompletedFeatureToggleState AUTO_DELETE_COMPETED_STATE = AutoDeleteCompletedFeatureToggleState.ENABLED;
}
