/*
 * Builds TwoFactorCodeConfirmationViewModelFactory objects for Dagger from five dependency
 * providers; compared with the phone-code factory, the login repository and the terms-of-use use
 * case are left out. Providers are only stored at construction. Each get() resolves all five from
 * left to right and hands them to newInstance, which returns a new object per call. newInstance
 * also serves callers that already hold the values.
 */
package com.torleno.islearn.feature_account_impl.di;

import android.content.Context;

import com.torleno.islearn.feature_account_api.domain.account.IApplyUserUseCase;
import com.torleno.islearn.feature_account_api.domain.recaptcha.IRecaptchaTypeProvider;
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoFactorCodeConfirmationViewModelFactory_Factory implements Factory<TwoFactorCodeConfirmationViewModelFactory> {
  /**
   * Holds providers rather than resolved values, so each get() sees whatever the providers supply
   * at that moment.
   */
  private final Provider<IAccountNavigator> navigatorProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<IApplyUserUseCase> applyUserUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IRecaptchaTypeProvider> recaptchaTypeProvider;

  public TwoFactorCodeConfirmationViewModelFactory_Factory(
      Provider<IAccountNavigator> navigatorProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IApplyUserUseCase> applyUserUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<IRecaptchaTypeProvider> recaptchaTypeProvider) {
    this.navigatorProvider = navigatorProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.applyUserUseCaseProvider = applyUserUseCaseProvider;
    this.contextProvider = contextProvider;
    this.recaptchaTypeProvider = recaptchaTypeProvider;
  }

  @Override
  public TwoFactorCodeConfirmationViewModelFactory get() {
    // Returns a new TwoFactorCodeConfirmationViewModelFactory per call. An exception from one
    // provider stops evaluation before the later providers run.
    return newInstance(navigatorProvider.get(), analyticsLoggerProvider.get(), applyUserUseCaseProvider.get(), contextProvider.get(), recaptchaTypeProvider.get());
  }

  /**
   * Same parameter order as the constructor and newInstance.
   */
  public static TwoFactorCodeConfirmationViewModelFactory_Factory create(
      Provider<IAccountNavigator> navigatorProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IApplyUserUseCase> applyUserUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<IRecaptchaTypeProvider> recaptchaTypeProvider) {
    return new TwoFactorCodeConfirmationViewModelFactory_Factory(navigatorProvider, analyticsLoggerProvider, applyUserUseCaseProvider, contextProvider, recaptchaTypeProvider);
  }

  /**
   * Passes its arguments straight to the constructor in the same order. Unlike the module-backed
   * factories above, it does no null checks.
   */
  public static TwoFactorCodeConfirmationViewModelFactory newInstance(
      IAccountNavigator navigator, IAnalyticsLogger analyticsLogger,
      IApplyUserUseCase applyUserUseCase, Context context,
      IRecaptchaTypeProvider recaptchaTypeProvider) {
    return new TwoFactorCodeConfirmationViewModelFactory(navigator, analyticsLogger, applyUserUseCase, context, recaptchaTypeProvider);
  }
}
