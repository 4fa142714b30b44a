/*
 * Dagger factory for AppUpdateViewModel: get() pulls the state, the feature handler and the
 * analytics logger from their providers and passes them to newInstance, so each call builds a new
 * view model. Whether view models share one handler is up to the handler's provider.
 */
package com.torleno.islearn.feature_app_update.presentation;

import com.torleno.islearn.feature_app_update.domain.AppUpdateAnalyticsLogger;
import com.torleno.islearn.feature_app_update.presentation.feature.IAppUpdateFeatureHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateViewModel_Factory implements Factory<AppUpdateViewModel> {
  private final Provider<AppUpdateState> stateProvider;

  private final Provider<IAppUpdateFeatureHandler> featureHandlerProvider;

  private final Provider<AppUpdateAnalyticsLogger> analyticsLoggerProvider;

  /**
   * The providers are only stored here; the state and the handler are not taken until get().
   */
  public AppUpdateViewModel_Factory(Provider<AppUpdateState> stateProvider,
      Provider<IAppUpdateFeatureHandler> featureHandlerProvider,
      Provider<AppUpdateAnalyticsLogger> analyticsLoggerProvider) {
    this.stateProvider = stateProvider;
    this.featureHandlerProvider = featureHandlerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public AppUpdateViewModel get() {
    return newInstance(stateProvider.get(), featureHandlerProvider.get(), analyticsLoggerProvider.get());
  }

  /**
   * Static route to the same constructor, for callers that hold the providers.
   */
  public static AppUpdateViewModel_Factory create(Provider<AppUpdateState> stateProvider,
      Provider<IAppUpdateFeatureHandler> featureHandlerProvider,
      Provider<AppUpdateAnalyticsLogger> analyticsLoggerProvider) {
    return new AppUpdateViewModel_Factory(stateProvider, featureHandlerProvider, analyticsLoggerProvider);
  }

  /**
   * Arguments go in the constructor's order: state, feature handler, logger.
   */
  public static AppUpdateViewModel newInstance(AppUpdateState state, IAppUpdateFeatureHandler featureHandler, AppUpdateAnalyticsLogger analyticsLogger) {
    return new AppUpdateViewModel(state, featureHandler, analyticsLogger);
  }
}
