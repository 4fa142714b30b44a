/*
 * Builds LoginViewModel for Dagger from seventeen dependencies, each held behind its own
 * javax.inject Provider. The constructor and create only store the providers, so nothing is
 * resolved until get() runs. get() then asks every provider for a value in declared order and
 * hands the results to newInstance, the single call of the LoginViewModel constructor. The fields
 * are final and set once, so one factory can serve any number of get() calls, each producing a
 * separate view model. newInstance also serves callers that already hold the dependencies and need
 * no providers.
 */
package com.torleno.islearn.feature_account_impl.presentation.login;

import com.torleno.islearn.corefeature.error.ErrorStrings;
import com.torleno.islearn.feature_account_impl.domain.login.RecoverPasswordUseCase;
import com.torleno.islearn.feature_account_impl.domain.login.ShowRecaptchaUseCase;
import com.torleno.islearn.feature_account_impl.domain.login.classic.LoginByPasswordUseCase;
import com.torleno.islearn.feature_account_impl.domain.login.oidc.AppAuthOidcAuthService;
import com.torleno.islearn.feature_account_impl.domain.login.oidc.LoginByOidcUseCase;
import com.torleno.islearn.feature_account_impl.domain.login.phone.RequestCodeUseCase;
import com.torleno.islearn.feature_account_impl.domain.login.sso.LoginBySSOUseCase;
import com.torleno.islearn.feature_account_impl.domain.login.yandexId.LoginByYandexIdResultCodeUseCase;
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator;
import com.torleno.islearn.feature_account_impl.presentation.login.LoginState;
import com.torleno.islearn.feature_account_impl.repository.PreviousAuthDataStorage;
import com.torleno.islearn.feature_account_impl.repository.ResetPasswordFeatureToggle;
import com.torleno.islearn.feature_account_impl.ui.login.ErrorMapper;
import com.torleno.islearn.feature_password_reset_api.IResetPasswordFragmentProvider;
import com.torleno.islearn.feature_terms_of_use_api.domain.ICheckAcceptanceOfTermsOfUseUseCase;
import com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseStringProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Supplies the LoginState the view model starts from. It is read again on every get(), so each
   * new view model receives whatever state the binding yields at that moment.
   */
  private final Provider<LoginState> initialStateProvider;

  /**
   * The doubled Provider in the name comes from the dependency type,
   * IResetPasswordFragmentProvider, being wrapped in a javax.inject Provider.
   */
  private final Provider<IResetPasswordFragmentProvider> resetPasswordFragmentProviderProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<RecoverPasswordUseCase> recoverPasswordProvider;

  private final Provider<LoginByPasswordUseCase> loginByPasswordProvider;

  private final Provider<LoginBySSOUseCase> loginBySSOProvider;

  private final Provider<RequestCodeUseCase> requestCodeProvider;

  private final Provider<IAccountNavigator> navigatorProvider;

  /**
   * Provider of the terms-of-use acceptance check. Like every field here, it is only dereferenced
   * inside get().
   */
  private final Provider<ICheckAcceptanceOfTermsOfUseUseCase> checkAcceptanceOfTermsOfUseProvider;

  private final Provider<ITermsOfUseStringProvider> termsOfUseStringProviderProvider;

  private final Provider<ResetPasswordFeatureToggle> resetPasswordFeatureToggleProvider;

  /**
   * Holds the OIDC auth service apart from the OIDC login use case below; the two go to the view
   * model as distinct constructor arguments.
   */
  private final Provider<AppAuthOidcAuthService> oidcAuthServiceProvider;

  private final Provider<LoginByOidcUseCase> loginByOidcProvider;

  private final Provider<ErrorStrings> errorStringsProvider;

  private final Provider<LoginByYandexIdResultCodeUseCase> loginByYandexIdResultCodeProvider;

  private final Provider<PreviousAuthDataStorage> authDataStorageProvider;

  /**
   * Supplies the recaptcha use case, always the last argument. That position must stay the same in
   * the constructor, get(), create and newInstance.
   */
  private final Provider<ShowRecaptchaUseCase> showRecaptchaProvider;

  /**
   * Only stores the providers and calls none of them, so a provider that would throw does not fail
   * here. Every parameter has a different type argument, so swapping two of them fails to compile.
   */
  public LoginViewModel_Factory(Provider<LoginState> initialStateProvider, Provider<IResetPasswordFragmentProvider> resetPasswordFragmentProviderProvider, Provider<ErrorMapper> errorMapperProvider, Provider<RecoverPasswordUseCase> recoverPasswordProvider, Provider<LoginByPasswordUseCase> loginByPasswordProvider, Provider<LoginBySSOUseCase> loginBySSOProvider, Provider<RequestCodeUseCase> requestCodeProvider, Provider<IAccountNavigator> navigatorProvider, Provider<ICheckAcceptanceOfTermsOfUseUseCase> checkAcceptanceOfTermsOfUseProvider, Provider<ITermsOfUseStringProvider> termsOfUseStringProviderProvider, Provider<ResetPasswordFeatureToggle> resetPasswordFeatureToggleProvider, Provider<AppAuthOidcAuthService> oidcAuthServiceProvider, Provider<LoginByOidcUseCase> loginByOidcProvider, Provider<ErrorStrings> errorStringsProvider, Provider<LoginByYandexIdResultCodeUseCase> loginByYandexIdResultCodeProvider, Provider<PreviousAuthDataStorage> authDataStorageProvider, Provider<ShowRecaptchaUseCase> showRecaptchaProvider) {
    this.initialStateProvider = initialStateProvider;
    this.resetPasswordFragmentProviderProvider = resetPasswordFragmentProviderProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.recoverPasswordProvider = recoverPasswordProvider;
    this.loginByPasswordProvider = loginByPasswordProvider;
    this.loginBySSOProvider = loginBySSOProvider;
    this.requestCodeProvider = requestCodeProvider;
    this.navigatorProvider = navigatorProvider;
    this.checkAcceptanceOfTermsOfUseProvider = checkAcceptanceOfTermsOfUseProvider;
    this.termsOfUseStringProviderProvider = termsOfUseStringProviderProvider;
    this.resetPasswordFeatureToggleProvider = resetPasswordFeatureToggleProvider;
    this.oidcAuthServiceProvider = oidcAuthServiceProvider;
    this.loginByOidcProvider = loginByOidcProvider;
    this.errorStringsProvider = errorStringsProvider;
    this.loginByYandexIdResultCodeProvider = loginByYandexIdResultCodeProvider;
    this.authDataStorageProvider = authDataStorageProvider;
    this.showRecaptchaProvider = showRecaptchaProvider;
  }

  @Override
  public LoginViewModel get() {
    // Calls each provider exactly once per get(), in constructor order. Two calls therefore build
    // two view models and re-request every dependency; whether those dependencies are shared
    // depends on how each binding is scoped. If any provider throws, the exception propagates and
    // no view model is created.
    return newInstance(initialStateProvider.get(), resetPasswordFragmentProviderProvider.get(), errorMapperProvider.get(), recoverPasswordProvider.get(), loginByPasswordProvider.get(), loginBySSOProvider.get(), requestCodeProvider.get(), navigatorProvider.get(), checkAcceptanceOfTermsOfUseProvider.get(), termsOfUseStringProviderProvider.get(), resetPasswordFeatureToggleProvider.get(), oidcAuthServiceProvider.get(), loginByOidcProvider.get(), errorStringsProvider.get(), loginByYandexIdResultCodeProvider.get(), authDataStorageProvider.get(), showRecaptchaProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameter list. It adds no caching, so
   * each call returns a new factory.
   */
  public static LoginViewModel_Factory create(Provider<LoginState> initialStateProvider, Provider<IResetPasswordFragmentProvider> resetPasswordFragmentProviderProvider, Provider<ErrorMapper> errorMapperProvider, Provider<RecoverPasswordUseCase> recoverPasswordProvider, Provider<LoginByPasswordUseCase> loginByPasswordProvider, Provider<LoginBySSOUseCase> loginBySSOProvider, Provider<RequestCodeUseCase> requestCodeProvider, Provider<IAccountNavigator> navigatorProvider, Provider<ICheckAcceptanceOfTermsOfUseUseCase> checkAcceptanceOfTermsOfUseProvider, Provider<ITermsOfUseStringProvider> termsOfUseStringProviderProvider, Provider<ResetPasswordFeatureToggle> resetPasswordFeatureToggleProvider, Provider<AppAuthOidcAuthService> oidcAuthServiceProvider, Provider<LoginByOidcUseCase> loginByOidcProvider, Provider<ErrorStrings> errorStringsProvider, Provider<LoginByYandexIdResultCodeUseCase> loginByYandexIdResultCodeProvider, Provider<PreviousAuthDataStorage> authDataStorageProvider, Provider<ShowRecaptchaUseCase> showRecaptchaProvider) {
    return new LoginViewModel_Factory(initialStateProvider, resetPasswordFragmentProviderProvider, errorMapperProvider, recoverPasswordProvider, loginByPasswordProvider, loginBySSOProvider, requestCodeProvider, navigatorProvider, checkAcceptanceOfTermsOfUseProvider, termsOfUseStringProviderProvider, resetPasswordFeatureToggleProvider, oidcAuthServiceProvider, loginByOidcProvider, errorStringsProvider, loginByYandexIdResultCodeProvider, authDataStorageProvider, showRecaptchaProvider);
  }

  /**
   * The only place here that calls the LoginViewModel constructor. Adding, removing or reordering
   * a constructor parameter means changing this method, the matching field, the factory
   * constructor, create and get together, with the same positional order in all five.
   */
  public static LoginViewModel newInstance(LoginState initialState, IResetPasswordFragmentProvider resetPasswordFragmentProvider, ErrorMapper errorMapper, RecoverPasswordUseCase recoverPassword, LoginByPasswordUseCase loginByPassword, LoginBySSOUseCase loginBySSO, RequestCodeUseCase requestCode, IAccountNavigator navigator, ICheckAcceptanceOfTermsOfUseUseCase checkAcceptanceOfTermsOfUse, ITermsOfUseStringProvider termsOfUseStringProvider, ResetPasswordFeatureToggle resetPasswordFeatureToggle, AppAuthOidcAuthService oidcAuthService, LoginByOidcUseCase loginByOidc, ErrorStrings errorStrings, LoginByYandexIdResultCodeUseCase loginByYandexIdResultCode, PreviousAuthDataStorage authDataStorage, ShowRecaptchaUseCase showRecaptcha) {
    return new LoginViewModel(initialState, resetPasswordFragmentProvider, errorMapper, recoverPassword, loginByPassword, loginBySSO, requestCode, navigator, checkAcceptanceOfTermsOfUse, termsOfUseStringProvider, resetPasswordFeatureToggle, oidcAuthService, loginByOidc, errorStrings, loginByYandexIdResultCode, authDataStorage, showRecaptcha);
  }
}
