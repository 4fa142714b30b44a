/*
 * Dagger factory for ChangePasswordUseCase that holds one provider per constructor argument. get
 * resolves all three providers on every call and builds a new use case from them, so no instance
 * is shared between calls to this factory.
 */
package com.torleno.islearn.feature_password_change_impl.domain.usecase;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;
import com.torleno.islearn.feature_password_change_impl.domain.IPasswordChangeGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordUseCase_Factory implements Factory<ChangePasswordUseCase> {
  private final Provider<IPasswordChangeGateway> gatewayProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public ChangePasswordUseCase_Factory(Provider<IPasswordChangeGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IUserRepository> userRepositoryProvider) {
    this.gatewayProvider = gatewayProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    // Arguments are fetched in constructor order: the gateway, then the coroutine context
    // provider, then the user repository.
    return newInstance(gatewayProvider.get(), coroutineContextProvider.get(), userRepositoryProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get is called.
   */
  public static ChangePasswordUseCase_Factory create(Provider<IPasswordChangeGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IUserRepository> userRepositoryProvider) {
    return new ChangePasswordUseCase_Factory(gatewayProvider, coroutineContextProvider, userRepositoryProvider);
  }

  /**
   * Builds the use case from ready instances, without any providers.
   */
  public static ChangePasswordUseCase newInstance(IPasswordChangeGateway gateway, CoroutineContextProvider coroutineContextProvider, IUserRepository userRepository) {
    return new ChangePasswordUseCase(gateway, coroutineContextProvider, userRepository);
  }
}
