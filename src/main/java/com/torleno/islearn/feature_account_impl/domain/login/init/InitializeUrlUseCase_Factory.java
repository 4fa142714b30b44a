/*
 * Builds InitializeUrlUseCase objects for Dagger from six dependency providers held in fields. The
 * constructor only stores the providers. Each get() asks every provider for a value, in
 * constructor parameter order, and passes the results to newInstance(), which calls the use case
 * constructor. Whether those values are shared or new depends on how each provider was bound, not
 * on this class.
 */
package com.torleno.islearn.feature_account_impl.domain.login.init;

import com.torleno.islearn.feature_account_impl.domain.init.IOIDCAuthService;
import com.torleno.islearn.feature_account_impl.domain.init.PrepareYandexIdUrlUseCase;
import com.torleno.islearn.feature_account_impl.repository.ResetPasswordFeatureToggle;
import com.torleno.islearn.feature_account_impl.repository.UserRepository;
import com.torleno.islearn.feature_account_impl.storage.MAPIVersionStorage;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitializeUrlUseCase_Factory implements Factory<InitializeUrlUseCase> {
  /**
   * Providers are read lazily, so the dependencies need not exist when this factory is built, only
   * when get() runs.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IOIDCAuthService> getOidcIntentProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ResetPasswordFeatureToggle> resetPasswordFeatureToggleProvider;

  private final Provider<PrepareYandexIdUrlUseCase> prepareYandexIdUrlProvider;

  private final Provider<MAPIVersionStorage> mapiVersionStorageProvider;

  public InitializeUrlUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<IOIDCAuthService> getOidcIntentProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<ResetPasswordFeatureToggle> resetPasswordFeatureToggleProvider,
      Provider<PrepareYandexIdUrlUseCase> prepareYandexIdUrlProvider,
      Provider<MAPIVersionStorage> mapiVersionStorageProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getOidcIntentProvider = getOidcIntentProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.resetPasswordFeatureToggleProvider = resetPasswordFeatureToggleProvider;
    this.prepareYandexIdUrlProvider = prepareYandexIdUrlProvider;
    this.mapiVersionStorageProvider = mapiVersionStorageProvider;
  }

  /**
   * Nothing is cached here, so two calls return two distinct use case objects.
   */
  @Override
  public InitializeUrlUseCase get() {
    return newInstance(userRepositoryProvider.get(), getOidcIntentProvider.get(), analyticsLoggerProvider.get(), resetPasswordFeatureToggleProvider.get(), prepareYandexIdUrlProvider.get(), mapiVersionStorageProvider.get());
  }

  public static InitializeUrlUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<IOIDCAuthService> getOidcIntentProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<ResetPasswordFeatureToggle> resetPasswordFeatureToggleProvider,
      Provider<PrepareYandexIdUrlUseCase> prepareYandexIdUrlProvider,
      Provider<MAPIVersionStorage> mapiVersionStorageProvider) {
    return new InitializeUrlUseCase_Factory(userRepositoryProvider, getOidcIntentProvider, analyticsLoggerProvider, resetPasswordFeatureToggleProvider, prepareYandexIdUrlProvider, mapiVersionStorageProvider);
  }

  /**
   * Arguments go unchanged and in the same order to the InitializeUrlUseCase constructor, so this
   * method and get() must change together if that constructor's parameter list changes.
   */
  public static InitializeUrlUseCase newInstance(UserRepository userRepository,
      IOIDCAuthService getOidcIntent, IAnalyticsLogger analyticsLogger,
      ResetPasswordFeatureToggle resetPasswordFeatureToggle,
      PrepareYandexIdUrlUseCase prepareYandexIdUrlUseCase,
      MAPIVersionStorage mapiVersionStorage) {
    return new InitializeUrlUseCase(userRepository, getOidcIntent, analyticsLogger, resetPasswordFeatureToggle, prepareYandexIdUrlUseCase, mapiVersionStorage);
  }
}
