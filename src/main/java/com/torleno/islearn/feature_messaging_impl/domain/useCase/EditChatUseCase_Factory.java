/*
 * Dagger factory that builds an EditChatUseCase from providers of the chat gateway, the chat
 * repository and the coroutine context provider. The create method and the constructor only keep
 * the providers. Each get() resolves all three in constructor order and hands them to newInstance,
 * so every get() returns a new use case.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_messaging_impl.data.local.ChatRepository;
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditChatUseCase_Factory implements Factory<EditChatUseCase> {
  private final Provider<ChatGateway> gatewayProvider;

  private final Provider<ChatRepository> repositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public EditChatUseCase_Factory(Provider<ChatGateway> gatewayProvider,
      Provider<ChatRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.gatewayProvider = gatewayProvider;
    this.repositoryProvider = repositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public EditChatUseCase get() {
    // Values are fetched only here, at request time; the argument order must match the
    // constructor's parameter order.
    return newInstance(gatewayProvider.get(), repositoryProvider.get(), coroutineContextProvider.get());
  }

  public static EditChatUseCase_Factory create(Provider<ChatGateway> gatewayProvider,
      Provider<ChatRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new EditChatUseCase_Factory(gatewayProvider, repositoryProvider, coroutineContextProvider);
  }

  /**
   * Static, so a caller with the three dependencies in hand can build the use case directly.
   */
  public static EditChatUseCase newInstance(ChatGateway gateway,
      ChatRepository repository,
      CoroutineContextProvider coroutineContextProvider) {
    return new EditChatUseCase(gateway, repository, coroutineContextProvider);
  }
}
