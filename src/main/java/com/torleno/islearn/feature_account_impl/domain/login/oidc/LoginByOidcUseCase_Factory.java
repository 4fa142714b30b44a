/*
 * Dagger factory for LoginByOidcUseCase that builds a new use case on each get() from the
 * repository, applyUser and analytics logger providers.
 */
package com.torleno.islearn.feature_account_impl.domain.login.oidc;

import com.torleno.islearn.feature_account_api.domain.account.IApplyUserUseCase;
import com.torleno.islearn.feature_account_impl.repository.UserRepository;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginByOidcUseCase_Factory implements Factory<LoginByOidcUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<IApplyUserUseCase> applyUserProvider;
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  /**
   * Only stores providers; none is read until get() is called.
   */
  public LoginByOidcUseCase_Factory(Provider<UserRepository> userRepositoryProvider, Provider<IApplyUserUseCase> applyUserProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.applyUserProvider = applyUserProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public LoginByOidcUseCase get() {
    // A fresh instance holds no portal address, so it can finish a sign-in only after
    // onRequestStarted has been called on it.
    return newInstance(userRepositoryProvider.get(), applyUserProvider.get(), analyticsLoggerProvider.get());
  }

  public static LoginByOidcUseCase_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<IApplyUserUseCase> applyUserProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new LoginByOidcUseCase_Factory(userRepositoryProvider, applyUserProvider, analyticsLoggerProvider);
  }

  /**
   * get() routes through here, so this is the one place this factory constructs the use case.
   */
  public static LoginByOidcUseCase newInstance(UserRepository userRepository, IApplyUserUseCase applyUser, IAnalyticsLogger analyticsLogger) {
    return new LoginByOidcUseCase(userRepository, applyUser, analyticsLogger);
  }
}
