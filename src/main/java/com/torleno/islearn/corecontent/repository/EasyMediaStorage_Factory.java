/*
 * Builds EasyMediaStorage from a Context and an analytics logger, both held as providers. get()
 * resolves both on every call and forwards them to newInstance, which runs the constructor, so no
 * instance is cached here.
 */
package com.torleno.islearn.corecontent.repository;

import android.content.Context;

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EasyMediaStorage_Factory implements Factory<EasyMediaStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public EasyMediaStorage_Factory(Provider<Context> contextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public EasyMediaStorage get() {
    // Java evaluates arguments left to right, so the Context is requested before the logger; if
    // either provider throws, get() fails before any storage is built.
    return newInstance(contextProvider.get(), analyticsLoggerProvider.get());
  }

  public static EasyMediaStorage_Factory create(Provider<Context> contextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new EasyMediaStorage_Factory(contextProvider, analyticsLoggerProvider);
  }

  public static EasyMediaStorage newInstance(Context context, IAnalyticsLogger analyticsLogger) {
    return new EasyMediaStorage(context, analyticsLogger);
  }
}
