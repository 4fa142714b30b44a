/*
 * Builds RefreshProfileUseCase under the dagger.internal.Factory contract from four providers: the
 * user repository, the achievements refresh, the coroutine context provider and the analytics
 * logger. The constructor stores them. Each get call asks all four for a value and passes them to
 * newInstance, so every call returns a new use case. create wraps ready providers, and newInstance
 * takes ready values.
 */
package com.torleno.islearn.feature_profile_impl.domain;

import com.torleno.islearn.achievements.domain.IRefreshAchievementsUseCase;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshProfileUseCase_Factory implements Factory<RefreshProfileUseCase> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IRefreshAchievementsUseCase> refreshAchievementsProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public RefreshProfileUseCase_Factory(Provider<IUserRepository> userRepositoryProvider, Provider<IRefreshAchievementsUseCase> refreshAchievementsProvider, Provider<CoroutineContextProvider> contextProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.refreshAchievementsProvider = refreshAchievementsProvider;
    this.contextProvider = contextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public RefreshProfileUseCase get() {
    // The values are drawn in constructor order on every call, and nothing is kept between calls.
    return newInstance(userRepositoryProvider.get(), refreshAchievementsProvider.get(), contextProvider.get(), analyticsLoggerProvider.get());
  }

  public static RefreshProfileUseCase_Factory create(Provider<IUserRepository> userRepositoryProvider, Provider<IRefreshAchievementsUseCase> refreshAchievementsProvider, Provider<CoroutineContextProvider> contextProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new RefreshProfileUseCase_Factory(userRepositoryProvider, refreshAchievementsProvider, contextProvider, analyticsLoggerProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the use case without going
   * through providers.
   */
  public static RefreshProfileUseCase newInstance(IUserRepository userRepository, IRefreshAchievementsUseCase refreshAchievements, CoroutineContextProvider contextProvider, IAnalyticsLogger analyticsLogger) {
    return new RefreshProfileUseCase(userRepository, refreshAchievements, contextProvider, analyticsLogger);
  }
}
