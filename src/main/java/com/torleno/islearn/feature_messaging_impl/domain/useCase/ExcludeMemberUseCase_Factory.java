/*
 * Dagger factory that builds an ExcludeMemberUseCase from providers of the chat gateway, the chat
 * repository and the coroutine context provider. The create method and the constructor only store
 * the providers. Each get() resolves all three in constructor order and passes them to
 * newInstance, so every get() yields a new use case.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_messaging_impl.data.local.ChatRepository;
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExcludeMemberUseCase_Factory implements Factory<ExcludeMemberUseCase> {
  private final Provider<ChatGateway> gatewayProvider;

  private final Provider<ChatRepository> repositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public ExcludeMemberUseCase_Factory(Provider<ChatGateway> gatewayProvider,
      Provider<ChatRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.gatewayProvider = gatewayProvider;
    this.repositoryProvider = repositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public ExcludeMemberUseCase get() {
    // Dependencies are fetched here at request time; the argument order must match the
    // constructor's parameter order.
    return newInstance(gatewayProvider.get(), repositoryProvider.get(), coroutineContextProvider.get());
  }

  public static ExcludeMemberUseCase_Factory create(Provider<ChatGateway> gatewayProvider,
      Provider<ChatRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ExcludeMemberUseCase_Factory(gatewayProvider, repositoryProvider, coroutineContextProvider);
  }

  /**
   * Static, so code that already has the three dependencies can build the use case without
   * providers.
   */
  public static ExcludeMemberUseCase newInstance(ChatGateway gateway,
      ChatRepository repository,
      CoroutineContextProvider coroutineContextProvider) {
    return new ExcludeMemberUseCase(gateway, repository, coroutineContextProvider);
  }
}
