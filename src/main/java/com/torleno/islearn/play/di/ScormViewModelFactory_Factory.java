/*
 * Creates ScormViewModelFactory instances by calling its constructor directly, with no module
 * involved. The four providers are stored at construction, and each get() reads every one of them
 * once and hands the values to newInstance(...) in constructor order. create(...) and the public
 * constructor are equivalent entry points. newInstance(...) lets a caller that already holds the
 * four dependencies build the object without providers. Nothing is cached, so every get() yields a
 * new ScormViewModelFactory.
 */
package com.torleno.islearn.play.di;

import com.torleno.core_download_utils.DownloadFileUseCase;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_review_app_api.IIncCompletedCourseCountUseCase;
import com.torleno.islearn.play.interactors.interfaces.IPlayInteractorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScormViewModelFactory_Factory implements Factory<ScormViewModelFactory> {
  private final Provider<IIncCompletedCourseCountUseCase> incCompletedCourseCountProvider;

  private final Provider<DownloadFileUseCase> downloadFileProvider;

  private final Provider<IPlayInteractorFactory> playInteractorFactoryProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public ScormViewModelFactory_Factory(
      Provider<IIncCompletedCourseCountUseCase> incCompletedCourseCountProvider,
      Provider<DownloadFileUseCase> downloadFileProvider,
      Provider<IPlayInteractorFactory> playInteractorFactoryProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.incCompletedCourseCountProvider = incCompletedCourseCountProvider;
    this.downloadFileProvider = downloadFileProvider;
    this.playInteractorFactoryProvider = playInteractorFactoryProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public ScormViewModelFactory get() {
    // The argument order must match newInstance's parameter list, with the download use case
    // second, between the course-count use case and the interactor factory.
    return newInstance(incCompletedCourseCountProvider.get(), downloadFileProvider.get(), playInteractorFactoryProvider.get(), analyticsLoggerProvider.get());
  }

  public static ScormViewModelFactory_Factory create(
      Provider<IIncCompletedCourseCountUseCase> incCompletedCourseCountProvider,
      Provider<DownloadFileUseCase> downloadFileProvider,
      Provider<IPlayInteractorFactory> playInteractorFactoryProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new ScormViewModelFactory_Factory(incCompletedCourseCountProvider, downloadFileProvider, playInteractorFactoryProvider, analyticsLoggerProvider);
  }

  public static ScormViewModelFactory newInstance(
      IIncCompletedCourseCountUseCase incCompletedCourseCountUseCase,
      DownloadFileUseCase downloadFileUseCase, IPlayInteractorFactory playInteractorFactory,
      IAnalyticsLogger analyticsLogger) {
    // No null check is applied, unlike the module-backed factories, so whatever the providers
    // returned goes straight to the constructor.
    return new ScormViewModelFactory(incCompletedCourseCountUseCase, downloadFileUseCase, playInteractorFactory, analyticsLogger);
  }
}
