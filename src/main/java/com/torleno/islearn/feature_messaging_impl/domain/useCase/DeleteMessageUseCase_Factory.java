/*
 * Dagger factory that builds a DeleteMessageUseCase from providers of the chat gateway, the chat
 * messages repository and the coroutine context provider. The create method and the constructor
 * only store the providers. Each get() resolves all three in constructor order and passes them to
 * newInstance, so every get() makes a new use case.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_messaging_impl.data.local.ChatMessagesRepository;
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteMessageUseCase_Factory implements Factory<DeleteMessageUseCase> {
  private final Provider<ChatGateway> gatewayProvider;

  private final Provider<ChatMessagesRepository> repositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public DeleteMessageUseCase_Factory(Provider<ChatGateway> gatewayProvider,
      Provider<ChatMessagesRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.gatewayProvider = gatewayProvider;
    this.repositoryProvider = repositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public DeleteMessageUseCase get() {
    // Dependencies are fetched here at request time, not when the factory is created; the argument
    // order must match the constructor.
    return newInstance(gatewayProvider.get(), repositoryProvider.get(), coroutineContextProvider.get());
  }

  public static DeleteMessageUseCase_Factory create(Provider<ChatGateway> gatewayProvider,
      Provider<ChatMessagesRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new DeleteMessageUseCase_Factory(gatewayProvider, repositoryProvider, coroutineContextProvider);
  }

  /**
   * Static, so code holding the three dependencies can build the use case without providers.
   */
  public static DeleteMessageUseCase newInstance(ChatGateway gateway,
      ChatMessagesRepository repository,
      CoroutineContextProvider coroutineContextProvider) {
    return new DeleteMessageUseCase(gateway, repository, coroutineContextProvider);
  }
}
