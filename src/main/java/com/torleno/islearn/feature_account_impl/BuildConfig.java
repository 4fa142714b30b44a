package com.torleno.islearn.feature_account_impl;

import com.torleno.islearn.feature_account_impl.domain.login.AuthFlow;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String LIBRARY_PACKAGE_NAME = "com.torleno.islearn.feature_account_impl";

  public static final String BUILD_TYPE = "release";

  public static final String ACCOUNT_URL = "url";

  public static final boolean IS_LOGIN_DESCRIPTION_ENABLED = Boolean.parseBoolean("false");

  public static final AuthFlow AUTH_FLOW = AuthFlow.CLASSIC;
}
