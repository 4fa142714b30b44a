/*
 * Dagger factory for LoginBySSOUseCase that holds five providers: the user repository, the
 * apply-user use case, the navigator, the analytics logger and terms-of-use acceptance. create
 * builds the factory from the providers. get resolves every provider on each call and passes the
 * values to newInstance, which invokes the injected constructor.
 */
package com.torleno.islearn.feature_account_impl.domain.login.sso;

import com.torleno.islearn.feature_account_api.domain.account.IApplyUserUseCase;
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator;
import com.torleno.islearn.feature_account_impl.repository.UserRepository;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_terms_of_use_api.domain.IAcceptTermsOfUseUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginBySSOUseCase_Factory implements Factory<LoginBySSOUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<IApplyUserUseCase> applyUserProvider;
  private final Provider<IAccountNavigator> navigatorProvider;
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;
  private final Provider<IAcceptTermsOfUseUseCase> acceptTermsOfUseProvider;

  /**
   * Stores the providers as given; none of them is asked for a value here.
   */
  public LoginBySSOUseCase_Factory(Provider<UserRepository> userRepositoryProvider, Provider<IApplyUserUseCase> applyUserProvider, Provider<IAccountNavigator> navigatorProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<IAcceptTermsOfUseUseCase> acceptTermsOfUseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.applyUserProvider = applyUserProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.acceptTermsOfUseProvider = acceptTermsOfUseProvider;
  }

  @Override
  public LoginBySSOUseCase get() {
    // Every call resolves all five dependencies afresh and returns a new use case. The argument
    // order follows the constructor: repository, applyUser, navigator, logger, acceptTermsOfUse.
    return newInstance(userRepositoryProvider.get(), applyUserProvider.get(), navigatorProvider.get(), analyticsLoggerProvider.get(), acceptTermsOfUseProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static LoginBySSOUseCase_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<IApplyUserUseCase> applyUserProvider, Provider<IAccountNavigator> navigatorProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<IAcceptTermsOfUseUseCase> acceptTermsOfUseProvider) {
    return new LoginBySSOUseCase_Factory(userRepositoryProvider, applyUserProvider, navigatorProvider, analyticsLoggerProvider, acceptTermsOfUseProvider);
  }

  /**
   * Builds the use case from dependencies that are already resolved, without going through the
   * providers.
   */
  public static LoginBySSOUseCase newInstance(UserRepository userRepository, IApplyUserUseCase applyUser, IAccountNavigator navigator, IAnalyticsLogger analyticsLogger, IAcceptTermsOfUseUseCase acceptTermsOfUse) {
    return new LoginBySSOUseCase(userRepository, applyUser, navigator, analyticsLogger, acceptTermsOfUse);
  }
}
