/*
 * Creates UrlInitViewModel instances for Dagger from eleven providers, one per constructor
 * parameter, including one for the starting UrlInitState. The constructor only stores the
 * providers. On every call, get() resolves all eleven, left to right in parameter order as Java
 * evaluates arguments, and hands the values to newInstance(), which invokes the view-model
 * constructor. Nothing is cached, so two get() calls give two view models, each with whatever
 * values its providers return at that moment.
 */
package com.torleno.islearn.feature_account_impl.presentation.initUrl;

import com.torleno.islearn.feature_account_impl.debug.DebugAccountUrlsProvider;
import com.torleno.islearn.feature_account_impl.domain.login.init.InitializeUrlUseCase;
import com.torleno.islearn.feature_account_impl.domain.login.oidc.LoginByOidcUseCase;
import com.torleno.islearn.feature_account_impl.domain.login.yandexId.LoginByYandexIdResultCodeUseCase;
import com.torleno.islearn.feature_account_impl.navigation.IUrlInitNavigator;
import com.torleno.islearn.feature_account_impl.repository.IPreviousAuthDataStorage;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider;
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger;
import com.torleno.islearn.feature_password_reset_api.IPasswordResetLinkErrorObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlInitViewModel_Factory implements Factory<UrlInitViewModel> {
  /**
   * The starting state is itself injected, so the value the view model begins with is set by
   * whatever binding supplies UrlInitState, not by this class.
   */
  private final Provider<UrlInitState> initialStateProvider;

  /**
   * This field and the next hold different A/B-testing interfaces, and every argument list in this
   * class keeps them in this order.
   */
  private final Provider<IABTestingEventLogger> aBTestingEventLoggerProvider;

  private final Provider<IABExperimentsFeatureToggleProvider> abExperimentsFeatureToggleProvider;

  private final Provider<IUrlInitNavigator> navigatorProvider;

  private final Provider<InitializeUrlUseCase> initializeUrlProvider;

  private final Provider<LoginByOidcUseCase> loginByOidcProvider;

  private final Provider<IPreviousAuthDataStorage> authDataStorageProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<IPasswordResetLinkErrorObservable> passwordResetLinkErrorObservableProvider;

  private final Provider<DebugAccountUrlsProvider> debugAccountUrlsProvider;

  private final Provider<LoginByYandexIdResultCodeUseCase> loginByYandexIdResultCodeProvider;

  /**
   * Takes providers in the same order as the fields and only assigns them, resolving nothing, so a
   * failing binding shows up only when get() runs.
   */
  public UrlInitViewModel_Factory(Provider<UrlInitState> initialStateProvider,
      Provider<IABTestingEventLogger> aBTestingEventLoggerProvider,
      Provider<IABExperimentsFeatureToggleProvider> abExperimentsFeatureToggleProvider,
      Provider<IUrlInitNavigator> navigatorProvider,
      Provider<InitializeUrlUseCase> initializeUrlProvider,
      Provider<LoginByOidcUseCase> loginByOidcProvider,
      Provider<IPreviousAuthDataStorage> authDataStorageProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IPasswordResetLinkErrorObservable> passwordResetLinkErrorObservableProvider,
      Provider<DebugAccountUrlsProvider> debugAccountUrlsProvider,
      Provider<LoginByYandexIdResultCodeUseCase> loginByYandexIdResultCodeProvider) {
    this.initialStateProvider = initialStateProvider;
    this.aBTestingEventLoggerProvider = aBTestingEventLoggerProvider;
    this.abExperimentsFeatureToggleProvider = abExperimentsFeatureToggleProvider;
    this.navigatorProvider = navigatorProvider;
    this.initializeUrlProvider = initializeUrlProvider;
    this.loginByOidcProvider = loginByOidcProvider;
    this.authDataStorageProvider = authDataStorageProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.passwordResetLinkErrorObservableProvider = passwordResetLinkErrorObservableProvider;
    this.debugAccountUrlsProvider = debugAccountUrlsProvider;
    this.loginByYandexIdResultCodeProvider = loginByYandexIdResultCodeProvider;
  }

  /**
   * If any provider's get() throws, the exception propagates and no view model is built, but the
   * providers earlier in the argument list will already have been called.
   */
  @Override
  public UrlInitViewModel get() {
    // This makes eleven get() calls per view model, so with unscoped bindings each dependency,
    // including the initial state, is also freshly created.
    return newInstance(initialStateProvider.get(), aBTestingEventLoggerProvider.get(), abExperimentsFeatureToggleProvider.get(), navigatorProvider.get(), initializeUrlProvider.get(), loginByOidcProvider.get(), authDataStorageProvider.get(), analyticsLoggerProvider.get(), passwordResetLinkErrorObservableProvider.get(), debugAccountUrlsProvider.get(), loginByYandexIdResultCodeProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameter order and no extra logic, so
   * either one may be used to wire the factory.
   */
  public static UrlInitViewModel_Factory create(Provider<UrlInitState> initialStateProvider,
      Provider<IABTestingEventLogger> aBTestingEventLoggerProvider,
      Provider<IABExperimentsFeatureToggleProvider> abExperimentsFeatureToggleProvider,
      Provider<IUrlInitNavigator> navigatorProvider,
      Provider<InitializeUrlUseCase> initializeUrlProvider,
      Provider<LoginByOidcUseCase> loginByOidcProvider,
      Provider<IPreviousAuthDataStorage> authDataStorageProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IPasswordResetLinkErrorObservable> passwordResetLinkErrorObservableProvider,
      Provider<DebugAccountUrlsProvider> debugAccountUrlsProvider,
      Provider<LoginByYandexIdResultCodeUseCase> loginByYandexIdResultCodeProvider) {
    return new UrlInitViewModel_Factory(initialStateProvider, aBTestingEventLoggerProvider, abExperimentsFeatureToggleProvider, navigatorProvider, initializeUrlProvider, loginByOidcProvider, authDataStorageProvider, analyticsLoggerProvider, passwordResetLinkErrorObservableProvider, debugAccountUrlsProvider, loginByYandexIdResultCodeProvider);
  }

  /**
   * Forwards all eleven arguments unchanged and in order to the UrlInitViewModel constructor, so
   * get() and this signature must both change if that constructor changes.
   */
  public static UrlInitViewModel newInstance(UrlInitState initialState,
      IABTestingEventLogger aBTestingEventLogger,
      IABExperimentsFeatureToggleProvider abExperimentsFeatureToggleProvider,
      IUrlInitNavigator navigator, InitializeUrlUseCase initializeUrlUseCase,
      LoginByOidcUseCase loginByOidcUseCase, IPreviousAuthDataStorage authDataStorage,
      IAnalyticsLogger analyticsLogger,
      IPasswordResetLinkErrorObservable passwordResetLinkErrorObservable,
      DebugAccountUrlsProvider debugAccountUrlsProvider,
      LoginByYandexIdResultCodeUseCase loginByYandexIdResultCodeUseCase) {
    return new UrlInitViewModel(initialState, aBTestingEventLogger, abExperimentsFeatureToggleProvider, navigator, initializeUrlUseCase, loginByOidcUseCase, authDataStorage, analyticsLogger, passwordResetLinkErrorObservable, debugAccountUrlsProvider, loginByYandexIdResultCodeUseCase);
  }
}
