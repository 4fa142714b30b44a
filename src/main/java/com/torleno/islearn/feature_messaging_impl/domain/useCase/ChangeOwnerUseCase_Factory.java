/*
 * Dagger factory that builds a ChangeOwnerUseCase from a chat gateway, a chat repository and a
 * coroutine context provider. The create method only stores the three providers. Each get() then
 * resolves them in constructor order and passes the results to newInstance, which calls the
 * constructor, so every get() makes a new use case.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_messaging_impl.data.local.ChatRepository;
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeOwnerUseCase_Factory implements Factory<ChangeOwnerUseCase> {
  private final Provider<ChatGateway> gatewayProvider;

  private final Provider<ChatRepository> repositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public ChangeOwnerUseCase_Factory(Provider<ChatGateway> gatewayProvider,
      Provider<ChatRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.gatewayProvider = gatewayProvider;
    this.repositoryProvider = repositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public ChangeOwnerUseCase get() {
    // The providers are asked for their values here, not in create or the constructor, so each
    // dependency is fetched when a use case is requested.
    return newInstance(gatewayProvider.get(), repositoryProvider.get(), coroutineContextProvider.get());
  }

  public static ChangeOwnerUseCase_Factory create(Provider<ChatGateway> gatewayProvider,
      Provider<ChatRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ChangeOwnerUseCase_Factory(gatewayProvider, repositoryProvider, coroutineContextProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build the use case without
   * any providers.
   */
  public static ChangeOwnerUseCase newInstance(ChatGateway gateway,
      ChatRepository repository,
      CoroutineContextProvider coroutineContextProvider) {
    return new ChangeOwnerUseCase(gateway, repository, coroutineContextProvider);
  }
}
