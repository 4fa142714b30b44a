/*
 * Dagger factory that builds a RequestCodeUseCase from four providers: the login repository, the
 * analytics logger, the refresh-code attempts holder and the terms-of-use acceptance use case.
 * create wraps the providers in a factory. get asks each provider for its value at call time and
 * hands the values to newInstance, which calls the constructor directly.
 */
package com.torleno.islearn.feature_account_impl.domain.login.phone;

import com.torleno.islearn.feature_account_impl.domain.login.ILoginRepository;
import com.torleno.islearn.feature_account_impl.domain.login.RefreshCodeAttemptsCountHolder;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_terms_of_use_api.domain.IAcceptTermsOfUseUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RequestCodeUseCase_Factory implements Factory<RequestCodeUseCase> {
  private final Provider<ILoginRepository> loginRepositoryProvider;
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;
  private final Provider<RefreshCodeAttemptsCountHolder> refreshCodeAttemptsCountHolderProvider;
  private final Provider<IAcceptTermsOfUseUseCase> acceptTermsOfUseProvider;

  /**
   * Only stores the providers; nothing is fetched from them until get runs.
   */
  public RequestCodeUseCase_Factory(Provider<ILoginRepository> loginRepositoryProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<RefreshCodeAttemptsCountHolder> refreshCodeAttemptsCountHolderProvider, Provider<IAcceptTermsOfUseUseCase> acceptTermsOfUseProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.refreshCodeAttemptsCountHolderProvider = refreshCodeAttemptsCountHolderProvider;
    this.acceptTermsOfUseProvider = acceptTermsOfUseProvider;
  }

  @Override
  public RequestCodeUseCase get() {
    // Each call fetches all four dependencies again, in constructor order, and builds a new use
    // case, so any sharing between calls comes only from what the providers themselves return.
    return newInstance(loginRepositoryProvider.get(), analyticsLoggerProvider.get(), refreshCodeAttemptsCountHolderProvider.get(), acceptTermsOfUseProvider.get());
  }

  public static RequestCodeUseCase_Factory create(Provider<ILoginRepository> loginRepositoryProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<RefreshCodeAttemptsCountHolder> refreshCodeAttemptsCountHolderProvider, Provider<IAcceptTermsOfUseUseCase> acceptTermsOfUseProvider) {
    return new RequestCodeUseCase_Factory(loginRepositoryProvider, analyticsLoggerProvider, refreshCodeAttemptsCountHolderProvider, acceptTermsOfUseProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the use case without providers; the
   * argument order must match the constructor.
   */
  public static RequestCodeUseCase newInstance(ILoginRepository loginRepository, IAnalyticsLogger analyticsLogger, RefreshCodeAttemptsCountHolder refreshCodeAttemptsCountHolder, IAcceptTermsOfUseUseCase acceptTermsOfUse) {
    return new RequestCodeUseCase(loginRepository, analyticsLogger, refreshCodeAttemptsCountHolder, acceptTermsOfUse);
  }
}
