/*
 * Produces DeleteConversationUseCase objects from a provider of the concrete
 * ConversationListRepository class, rather than a repository interface, plus a coroutine context
 * provider. get reads both providers at call time and passes them through newInstance. One factory
 * can serve many requests while each request gets its own use case object.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_messaging_impl.data.local.ConversationListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteConversationUseCase_Factory implements Factory<DeleteConversationUseCase> {
  private final Provider<ConversationListRepository> repositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public DeleteConversationUseCase_Factory(Provider<ConversationListRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public DeleteConversationUseCase get() {
    return newInstance(repositoryProvider.get(), coroutineContextProvider.get());
  }

  public static DeleteConversationUseCase_Factory create(
      Provider<ConversationListRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new DeleteConversationUseCase_Factory(repositoryProvider, coroutineContextProvider);
  }

  /**
   * Useful where both dependencies are already at hand: it skips the providers entirely and calls
   * the constructor with the values as given, doing no null checks of its own.
   */
  public static DeleteConversationUseCase newInstance(ConversationListRepository repository,
      CoroutineContextProvider coroutineContextProvider) {
    return new DeleteConversationUseCase(repository, coroutineContextProvider);
  }
}
