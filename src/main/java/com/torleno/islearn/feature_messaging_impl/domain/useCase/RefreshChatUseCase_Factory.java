/*
 * Dagger factory for RefreshChatUseCase, holding four providers: gateway, chat repository,
 * RefreshGroupChatMembersUseCase and coroutine context provider. get() resolves each one and calls
 * newInstance, which passes them to the constructor in that order. create() only stores the
 * providers, so nothing is resolved until get().
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_messaging_impl.data.local.ChatRepository;
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshChatUseCase_Factory implements Factory<RefreshChatUseCase> {
  private final Provider<ChatGateway> gatewayProvider;

  private final Provider<ChatRepository> repositoryProvider;

  private final Provider<RefreshGroupChatMembersUseCase> refreshGroupChatMembersProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public RefreshChatUseCase_Factory(Provider<ChatGateway> gatewayProvider,
      Provider<ChatRepository> repositoryProvider,
      Provider<RefreshGroupChatMembersUseCase> refreshGroupChatMembersProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.gatewayProvider = gatewayProvider;
    this.repositoryProvider = repositoryProvider;
    this.refreshGroupChatMembersProvider = refreshGroupChatMembersProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public RefreshChatUseCase get() {
    // Each call resolves all four providers again and builds a new use case.
    return newInstance(gatewayProvider.get(), repositoryProvider.get(), refreshGroupChatMembersProvider.get(), coroutineContextProvider.get());
  }

  public static RefreshChatUseCase_Factory create(Provider<ChatGateway> gatewayProvider,
      Provider<ChatRepository> repositoryProvider,
      Provider<RefreshGroupChatMembersUseCase> refreshGroupChatMembersProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new RefreshChatUseCase_Factory(gatewayProvider, repositoryProvider, refreshGroupChatMembersProvider, coroutineContextProvider);
  }

  /**
   * Static builder for callers that already hold the four dependencies.
   */
  public static RefreshChatUseCase newInstance(ChatGateway gateway,
      ChatRepository repository,
      RefreshGroupChatMembersUseCase refreshGroupChatMembers,
      CoroutineContextProvider coroutineContextProvider) {
    return new RefreshChatUseCase(gateway, repository, refreshGroupChatMembers, coroutineContextProvider);
  }
}
