/*
 * Builds ResetPasswordLinkHandler instances for Dagger from providers of its five constructor
 * arguments: the user provider, the navigator, the token check use case, the network state and the
 * feature toggle. Each get pulls one value from every provider and makes a new handler.
 */
package com.torleno.islearn.feature_password_reset_impl.domain;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_password_reset_api.IResetPasswordFeatureToggle;
import com.torleno.islearn.feature_password_reset_impl.domain.usecase.CheckResetPasswordTokenUseCase;
import com.torleno.islearn.feature_password_reset_impl.navigation.IResetPasswordNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordLinkHandler_Factory implements Factory<ResetPasswordLinkHandler> {
  /**
   * Providers rather than values are kept, so nothing is fetched until get runs.
   */
  private final Provider<IUserProvider> userProvider;

  private final Provider<IResetPasswordNavigator> navigatorProvider;

  private final Provider<CheckResetPasswordTokenUseCase> checkResetPasswordTokenProvider;

  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<IResetPasswordFeatureToggle> resetPasswordFeatureToggleProvider;

  /**
   * Only stores the providers; it calls none of them.
   */
  public ResetPasswordLinkHandler_Factory(Provider<IUserProvider> userProvider, Provider<IResetPasswordNavigator> navigatorProvider, Provider<CheckResetPasswordTokenUseCase> checkResetPasswordTokenProvider, Provider<INetworkStateProvider> networkStateProvider, Provider<IResetPasswordFeatureToggle> resetPasswordFeatureToggleProvider) {
    this.userProvider = userProvider;
    this.navigatorProvider = navigatorProvider;
    this.checkResetPasswordTokenProvider = checkResetPasswordTokenProvider;
    this.networkStateProvider = networkStateProvider;
    this.resetPasswordFeatureToggleProvider = resetPasswordFeatureToggleProvider;
  }

  @Override
  public ResetPasswordLinkHandler get() {
    // Values are taken in constructor order; the handler is new on every call, and whether its
    // arguments are shared depends on each provider.
    return newInstance(userProvider.get(), navigatorProvider.get(), checkResetPasswordTokenProvider.get(), networkStateProvider.get(), resetPasswordFeatureToggleProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same five providers.
   */
  public static ResetPasswordLinkHandler_Factory create(Provider<IUserProvider> userProvider, Provider<IResetPasswordNavigator> navigatorProvider, Provider<CheckResetPasswordTokenUseCase> checkResetPasswordTokenProvider, Provider<INetworkStateProvider> networkStateProvider, Provider<IResetPasswordFeatureToggle> resetPasswordFeatureToggleProvider) {
    return new ResetPasswordLinkHandler_Factory(userProvider, navigatorProvider, checkResetPasswordTokenProvider, networkStateProvider, resetPasswordFeatureToggleProvider);
  }

  /**
   * Builds a handler from ready values without any provider; get also routes through here, so
   * argument order must match ResetPasswordLinkHandler's constructor.
   */
  public static ResetPasswordLinkHandler newInstance(IUserProvider userProvider, IResetPasswordNavigator navigator, CheckResetPasswordTokenUseCase checkResetPasswordToken, INetworkStateProvider networkStateProvider, IResetPasswordFeatureToggle resetPasswordFeatureToggle) {
    return new ResetPasswordLinkHandler(userProvider, navigator, checkResetPasswordToken, networkStateProvider, resetPasswordFeatureToggle);
  }
}
