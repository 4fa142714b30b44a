/*
 * Dagger factory for ShowRecaptchaUseCase. Each get() pulls an IRecaptchaTypeProvider and an
 * IAccountNavigator from their providers and passes them, in constructor order, to newInstance.
 * The factory keeps no instance, so every get() returns a new use case.
 */
package com.torleno.islearn.feature_account_impl.domain.login;

import com.torleno.islearn.feature_account_api.domain.recaptcha.IRecaptchaTypeProvider;
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShowRecaptchaUseCase_Factory implements Factory<ShowRecaptchaUseCase> {
  private final Provider<IRecaptchaTypeProvider> recaptchaTypeProviderProvider;
  private final Provider<IAccountNavigator> navigatorProvider;

  public ShowRecaptchaUseCase_Factory(Provider<IRecaptchaTypeProvider> recaptchaTypeProviderProvider, Provider<IAccountNavigator> navigatorProvider) {
    this.recaptchaTypeProviderProvider = recaptchaTypeProviderProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ShowRecaptchaUseCase get() {
    // Both providers are read at each call, so the new use case keeps whatever each provider
    // returns at that moment.
    return newInstance(recaptchaTypeProviderProvider.get(), navigatorProvider.get());
  }

  public static ShowRecaptchaUseCase_Factory create(Provider<IRecaptchaTypeProvider> recaptchaTypeProviderProvider, Provider<IAccountNavigator> navigatorProvider) {
    return new ShowRecaptchaUseCase_Factory(recaptchaTypeProviderProvider, navigatorProvider);
  }

  public static ShowRecaptchaUseCase newInstance(IRecaptchaTypeProvider recaptchaTypeProvider, IAccountNavigator navigator) {
    return new ShowRecaptchaUseCase(recaptchaTypeProvider, navigator);
  }
}
