/*
 * Dagger factory for RefreshGroupChatMembersUseCase. It keeps providers for
 * RefreshChatMembersUseCase, the chat repository and the coroutine context provider, and get()
 * resolves them in that order and passes them to newInstance. create() only wraps the providers,
 * so nothing is resolved until get().
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_messaging_impl.data.local.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshGroupChatMembersUseCase_Factory implements Factory<RefreshGroupChatMembersUseCase> {
  /**
   * Supplies the use case that loads one chat's members; RefreshChatMembersUseCase_Factory shows
   * it needs its own gateway, repository and coroutine context provider.
   */
  private final Provider<RefreshChatMembersUseCase> refreshChatMembersProvider;

  private final Provider<ChatRepository> repositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public RefreshGroupChatMembersUseCase_Factory(Provider<RefreshChatMembersUseCase> refreshChatMembersProvider,
      Provider<ChatRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.refreshChatMembersProvider = refreshChatMembersProvider;
    this.repositoryProvider = repositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public RefreshGroupChatMembersUseCase get() {
    // Each call builds a new instance.
    return newInstance(refreshChatMembersProvider.get(), repositoryProvider.get(), coroutineContextProvider.get());
  }

  public static RefreshGroupChatMembersUseCase_Factory create(Provider<RefreshChatMembersUseCase> refreshChatMembersProvider,
      Provider<ChatRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new RefreshGroupChatMembersUseCase_Factory(refreshChatMembersProvider, repositoryProvider, coroutineContextProvider);
  }

  public static RefreshGroupChatMembersUseCase newInstance(RefreshChatMembersUseCase refreshChatMembers,
      ChatRepository repository,
      CoroutineContextProvider coroutineContextProvider) {
    return new RefreshGroupChatMembersUseCase(refreshChatMembers, repository, coroutineContextProvider);
  }
}
