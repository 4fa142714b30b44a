/*
 * Builds TrainingRequestsUseCase for Dagger from Providers of the send repository, a
 * CoroutineScope and the analytics logger. create() stores the Providers without resolving them.
 * Every get() resolves all three and constructs a fresh use case, so sharing depends on how the
 * Providers are bound.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.domain.editor;

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_supervisor_requests_impl.data.SendRequestsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class TrainingRequestsUseCase_Factory implements Factory<TrainingRequestsUseCase> {
  private final Provider<SendRequestsRepository> repositoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public TrainingRequestsUseCase_Factory(Provider<SendRequestsRepository> repositoryProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public TrainingRequestsUseCase get() {
    // Providers are read in constructor order: repository, scope, logger; each is asked once per
    // get().
    return newInstance(repositoryProvider.get(), coroutineScopeProvider.get(), analyticsLoggerProvider.get());
  }

  public static TrainingRequestsUseCase_Factory create(Provider<SendRequestsRepository> repositoryProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new TrainingRequestsUseCase_Factory(repositoryProvider, coroutineScopeProvider, analyticsLoggerProvider);
  }

  /**
   * Builds the use case straight from resolved dependencies, bypassing the Providers, for callers
   * that already hold them.
   */
  public static TrainingRequestsUseCase newInstance(SendRequestsRepository repository, CoroutineScope coroutineScope, IAnalyticsLogger analyticsLogger) {
    return new TrainingRequestsUseCase(repository, coroutineScope, analyticsLogger);
  }
}
