/*
 * Dagger factory that creates LoginByYandexIdResultCodeUseCase from providers of the user
 * repository, the apply-user use case and the analytics logger. create wraps the providers. get
 * resolves all three on every call and passes them to newInstance, which calls the injected
 * constructor, so each get yields a new use case.
 */
package com.torleno.islearn.feature_account_impl.domain.login.yandexId;

import com.torleno.islearn.feature_account_api.domain.account.IApplyUserUseCase;
import com.torleno.islearn.feature_account_impl.repository.UserRepository;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginByYandexIdResultCodeUseCase_Factory implements Factory<LoginByYandexIdResultCodeUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<IApplyUserUseCase> applyUserProvider;
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  /**
   * Only stores the providers.
   */
  public LoginByYandexIdResultCodeUseCase_Factory(Provider<UserRepository> userRepositoryProvider, Provider<IApplyUserUseCase> applyUserProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.applyUserProvider = applyUserProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public LoginByYandexIdResultCodeUseCase get() {
    // Resolves the dependencies in constructor order: repository, applyUser, logger.
    return newInstance(userRepositoryProvider.get(), applyUserProvider.get(), analyticsLoggerProvider.get());
  }

  public static LoginByYandexIdResultCodeUseCase_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<IApplyUserUseCase> applyUserProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new LoginByYandexIdResultCodeUseCase_Factory(userRepositoryProvider, applyUserProvider, analyticsLoggerProvider);
  }

  /**
   * For callers that hold resolved dependencies; no provider is involved.
   */
  public static LoginByYandexIdResultCodeUseCase newInstance(UserRepository userRepository, IApplyUserUseCase applyUser, IAnalyticsLogger analyticsLogger) {
    return new LoginByYandexIdResultCodeUseCase(userRepository, applyUser, analyticsLogger);
  }
}
