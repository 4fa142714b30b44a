/*
 * Dagger factory for LoginBySSOInSSOAuthFlowViewModel. It stores providers of the SSO login use
 * case and the account navigator, and each get() pulls one value from each and passes them through
 * newInstance to the constructor. create builds the factory from providers, and newInstance builds
 * the view model directly from ready values.
 */
package com.torleno.islearn.feature_account_impl.presentation.login.sso;

import com.torleno.islearn.feature_account_impl.domain.login.sso.LoginBySSOUseCase;
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginBySSOInSSOAuthFlowViewModel_Factory implements Factory<LoginBySSOInSSOAuthFlowViewModel> {
  private final Provider<LoginBySSOUseCase> loginProvider;

  private final Provider<IAccountNavigator> navigatorProvider;

  public LoginBySSOInSSOAuthFlowViewModel_Factory(Provider<LoginBySSOUseCase> loginProvider, Provider<IAccountNavigator> navigatorProvider) {
    this.loginProvider = loginProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public LoginBySSOInSSOAuthFlowViewModel get() {
    // Both providers are read on every call, so each view model gets whatever the bindings supply
    // at that moment.
    return newInstance(loginProvider.get(), navigatorProvider.get());
  }

  public static LoginBySSOInSSOAuthFlowViewModel_Factory create(Provider<LoginBySSOUseCase> loginProvider, Provider<IAccountNavigator> navigatorProvider) {
    return new LoginBySSOInSSOAuthFlowViewModel_Factory(loginProvider, navigatorProvider);
  }

  public static LoginBySSOInSSOAuthFlowViewModel newInstance(LoginBySSOUseCase login, IAccountNavigator navigator) {
    return new LoginBySSOInSSOAuthFlowViewModel(login, navigator);
  }
}
