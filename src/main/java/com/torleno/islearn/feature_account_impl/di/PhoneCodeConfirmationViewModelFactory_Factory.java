/*
 * Builds PhoneCodeConfirmationViewModelFactory objects for Dagger from seven dependency providers.
 * The constructor and create() only store the providers, so nothing is looked up until get() runs.
 * Each get() call resolves all seven providers in declaration order and passes the results to
 * newInstance, which returns a new factory object every time. newInstance can also be called
 * directly with ready values, bypassing the providers.
 */
package com.torleno.islearn.feature_account_impl.di;

import android.content.Context;

import com.torleno.islearn.feature_account_api.domain.account.IApplyUserUseCase;
import com.torleno.islearn.feature_account_api.domain.recaptcha.IRecaptchaTypeProvider;
import com.torleno.islearn.feature_account_impl.domain.login.ILoginRepository;
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_terms_of_use_api.domain.IAcceptTermsOfUseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneCodeConfirmationViewModelFactory_Factory implements Factory<PhoneCodeConfirmationViewModelFactory> {
  /**
   * The class keeps the providers rather than their values, so scoping and lazy creation stay
   * under the control of whoever supplied them.
   */
  private final Provider<IAccountNavigator> navigatorProvider;

  private final Provider<ILoginRepository> loginRepositoryProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<IAcceptTermsOfUseUseCase> acceptTermsOfUseUseCaseProvider;

  private final Provider<IApplyUserUseCase> applyUserUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IRecaptchaTypeProvider> recaptchaTypeProvider;

  /**
   * Only stores the providers; none is called here, so a dependency that fails to build surfaces
   * at get() rather than at construction.
   */
  public PhoneCodeConfirmationViewModelFactory_Factory(
      Provider<IAccountNavigator> navigatorProvider,
      Provider<ILoginRepository> loginRepositoryProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IAcceptTermsOfUseUseCase> acceptTermsOfUseUseCaseProvider,
      Provider<IApplyUserUseCase> applyUserUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<IRecaptchaTypeProvider> recaptchaTypeProvider) {
    this.navigatorProvider = navigatorProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.acceptTermsOfUseUseCaseProvider = acceptTermsOfUseUseCaseProvider;
    this.applyUserUseCaseProvider = applyUserUseCaseProvider;
    this.contextProvider = contextProvider;
    this.recaptchaTypeProvider = recaptchaTypeProvider;
  }

  @Override
  public PhoneCodeConfirmationViewModelFactory get() {
    // Each call yields a distinct PhoneCodeConfirmationViewModelFactory. Arguments are evaluated
    // left to right, so if one provider throws, the later providers are not consulted and no
    // instance is built.
    return newInstance(navigatorProvider.get(), loginRepositoryProvider.get(), analyticsLoggerProvider.get(), acceptTermsOfUseUseCaseProvider.get(), applyUserUseCaseProvider.get(), contextProvider.get(), recaptchaTypeProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order.
   */
  public static PhoneCodeConfirmationViewModelFactory_Factory create(
      Provider<IAccountNavigator> navigatorProvider,
      Provider<ILoginRepository> loginRepositoryProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IAcceptTermsOfUseUseCase> acceptTermsOfUseUseCaseProvider,
      Provider<IApplyUserUseCase> applyUserUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<IRecaptchaTypeProvider> recaptchaTypeProvider) {
    return new PhoneCodeConfirmationViewModelFactory_Factory(navigatorProvider, loginRepositoryProvider, analyticsLoggerProvider, acceptTermsOfUseUseCaseProvider, applyUserUseCaseProvider, contextProvider, recaptchaTypeProvider);
  }

  /**
   * Argument order mirrors the PhoneCodeConfirmationViewModelFactory constructor, and each
   * argument is passed through unchanged.
   */
  public static PhoneCodeConfirmationViewModelFactory newInstance(
      IAccountNavigator navigator, ILoginRepository loginRepository,
      IAnalyticsLogger analyticsLogger, IAcceptTermsOfUseUseCase acceptTermsOfUseUseCase,
      IApplyUserUseCase applyUserUseCase, Context context,
      IRecaptchaTypeProvider recaptchaTypeProvider) {
    return new PhoneCodeConfirmationViewModelFactory(navigator, loginRepository, analyticsLogger, acceptTermsOfUseUseCase, applyUserUseCase, context, recaptchaTypeProvider);
  }
}
