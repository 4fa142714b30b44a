/*
 * Dagger factory for RefreshChatListUseCase. create() stores the repository and coroutine context
 * providers, and each get() takes one instance from each and passes them to newInstance.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_messaging_impl.data.local.MessagingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshChatListUseCase_Factory implements Factory<RefreshChatListUseCase> {
  private final Provider<MessagingRepository> repositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public RefreshChatListUseCase_Factory(Provider<MessagingRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public RefreshChatListUseCase get() {
    // The providers are read on every call, so each get() builds a new use case.
    return newInstance(repositoryProvider.get(), coroutineContextProvider.get());
  }

  public static RefreshChatListUseCase_Factory create(Provider<MessagingRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new RefreshChatListUseCase_Factory(repositoryProvider, coroutineContextProvider);
  }

  /**
   * The argument order matches the Kotlin constructor: the repository first, then the coroutine
   * context provider.
   */
  public static RefreshChatListUseCase newInstance(MessagingRepository repository,
      CoroutineContextProvider coroutineContextProvider) {
    return new RefreshChatListUseCase(repository, coroutineContextProvider);
  }
}
