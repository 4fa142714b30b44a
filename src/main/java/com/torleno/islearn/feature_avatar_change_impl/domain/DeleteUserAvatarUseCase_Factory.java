/*
 * Builds a DeleteUserAvatarUseCase from the delete gateway and coroutine context provider. get()
 * reads both Providers afresh on each call and returns a new use case, so nothing is cached here.
 * The gateway Provider yields AvatarGateway through the module's deleteGateway binding.
 */
package com.torleno.islearn.feature_avatar_change_impl.domain;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteUserAvatarUseCase_Factory implements Factory<DeleteUserAvatarUseCase> {
  private final Provider<IDeleteAvatarGateway> avatarGatewayProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public DeleteUserAvatarUseCase_Factory(Provider<IDeleteAvatarGateway> avatarGatewayProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.avatarGatewayProvider = avatarGatewayProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public DeleteUserAvatarUseCase get() {
    return newInstance(avatarGatewayProvider.get(), coroutineContextProvider.get());
  }

  public static DeleteUserAvatarUseCase_Factory create(Provider<IDeleteAvatarGateway> avatarGatewayProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new DeleteUserAvatarUseCase_Factory(avatarGatewayProvider, coroutineContextProvider);
  }

  /**
   * Builds the use case straight from ready instances, with no Provider lookups; the argument
   * order matches the constructor.
   */
  public static DeleteUserAvatarUseCase newInstance(IDeleteAvatarGateway avatarGateway, CoroutineContextProvider coroutineContextProvider) {
    return new DeleteUserAvatarUseCase(avatarGateway, coroutineContextProvider);
  }
}
