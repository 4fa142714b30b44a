/*
 * Dagger factory for LoginByPasswordUseCase, holding one provider per constructor argument. get()
 * asks each provider for its value and passes the values to newInstance, which calls the
 * constructor, so every get() yields a new use case. create builds the factory from the five
 * providers in the same order.
 */
package com.torleno.islearn.feature_account_impl.domain.login.classic;

import com.torleno.islearn.feature_account_api.domain.account.IApplyUserUseCase;
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator;
import com.torleno.islearn.feature_account_impl.repository.UserRepository;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_terms_of_use_api.domain.IAcceptTermsOfUseUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginByPasswordUseCase_Factory implements Factory<LoginByPasswordUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<IApplyUserUseCase> applyUserProvider;
  private final Provider<IAccountNavigator> navigatorProvider;
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;
  private final Provider<IAcceptTermsOfUseUseCase> acceptTermsOfUseProvider;

  /**
   * Providers are stored, not read, so nothing is resolved until get() is called.
   */
  public LoginByPasswordUseCase_Factory(Provider<UserRepository> userRepositoryProvider, Provider<IApplyUserUseCase> applyUserProvider, Provider<IAccountNavigator> navigatorProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<IAcceptTermsOfUseUseCase> acceptTermsOfUseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.applyUserProvider = applyUserProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.acceptTermsOfUseProvider = acceptTermsOfUseProvider;
  }

  @Override
  public LoginByPasswordUseCase get() {
    // The argument order must match the constructor: repository, applyUser, navigator, analytics
    // logger, terms-of-use acceptor. Each provider is queried once per get().
    return newInstance(userRepositoryProvider.get(), applyUserProvider.get(), navigatorProvider.get(), analyticsLoggerProvider.get(), acceptTermsOfUseProvider.get());
  }

  public static LoginByPasswordUseCase_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<IApplyUserUseCase> applyUserProvider, Provider<IAccountNavigator> navigatorProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<IAcceptTermsOfUseUseCase> acceptTermsOfUseProvider) {
    return new LoginByPasswordUseCase_Factory(userRepositoryProvider, applyUserProvider, navigatorProvider, analyticsLoggerProvider, acceptTermsOfUseProvider);
  }

  /**
   * Also usable without providers, when a caller already holds all five dependencies.
   */
  public static LoginByPasswordUseCase newInstance(UserRepository userRepository, IApplyUserUseCase applyUser, IAccountNavigator navigator, IAnalyticsLogger analyticsLogger, IAcceptTermsOfUseUseCase acceptTermsOfUse) {
    return new LoginByPasswordUseCase(userRepository, applyUser, navigator, analyticsLogger, acceptTermsOfUse);
  }
}
