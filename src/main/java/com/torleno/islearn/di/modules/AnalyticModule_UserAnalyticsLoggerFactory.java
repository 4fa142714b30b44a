package com.torleno.islearn.di.modules;

import android.content.Context;
import com.torleno.islearn.domain.UserAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticModule_UserAnalyticsLoggerFactory implements Factory<UserAnalyticsLogger> {
  private final AnalyticModule module;

  private final Provider<Context> applicationContextProvider;

  public AnalyticModule_UserAnalyticsLoggerFactory(AnalyticModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public UserAnalyticsLogger get() {
    return userAnalyticsLogger(module, applicationContextProvider.get());
  }

  public static AnalyticModule_UserAnalyticsLoggerFactory create(AnalyticModule module,
      Provider<Context> applicationContextProvider) {
    return new AnalyticModule_UserAnalyticsLoggerFactory(module, applicationContextProvider);
  }

  public static UserAnalyticsLogger userAnalyticsLogger(AnalyticModule module,
      Context applicationContext) {
    return Preconditions.checkNotNull(module.userAnalyticsLogger(applicationContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
