/*
 * Builds CourseRequestsUseCase for Dagger from Providers of the send repository, a CoroutineScope
 * and the analytics logger. create() just stores the three Providers. Each get() resolves all
 * three and constructs a new use case, so any sharing of the repository, scope or logger comes
 * from how those Providers are bound.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.domain.editor;

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_supervisor_requests_impl.data.SendRequestsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CourseRequestsUseCase_Factory implements Factory<CourseRequestsUseCase> {
  private final Provider<SendRequestsRepository> repositoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public CourseRequestsUseCase_Factory(Provider<SendRequestsRepository> repositoryProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public CourseRequestsUseCase get() {
    // Each Provider is asked once per call, in constructor order: repository, scope, logger.
    return newInstance(repositoryProvider.get(), coroutineScopeProvider.get(), analyticsLoggerProvider.get());
  }

  public static CourseRequestsUseCase_Factory create(Provider<SendRequestsRepository> repositoryProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new CourseRequestsUseCase_Factory(repositoryProvider, coroutineScopeProvider, analyticsLoggerProvider);
  }

  /**
   * Lets callers build the use case from values already in hand, skipping the Providers.
   */
  public static CourseRequestsUseCase newInstance(SendRequestsRepository repository, CoroutineScope coroutineScope, IAnalyticsLogger analyticsLogger) {
    return new CourseRequestsUseCase(repository, coroutineScope, analyticsLogger);
  }
}
