/*
 * Builds MessagesProvider for Dagger from a provider of IChatMessagesRepository and a provider of
 * CoroutineContextProvider; get resolves both and constructs a new MessagesProvider through
 * newInstance.
 */
package com.torleno.islearn.feature_messaging_impl.data.messagesPager;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IChatMessagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesProvider_Factory implements Factory<MessagesProvider> {
  private final Provider<IChatMessagesRepository> repositoryProvider;

  /**
   * Unlike the other field, this one has no Provider suffix in its name, but it is still a
   * Provider, and its get returns the CoroutineContextProvider.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public MessagesProvider_Factory(Provider<IChatMessagesRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public MessagesProvider get() {
    // Returns a new MessagesProvider on each call, built from a freshly resolved repository and
    // context provider.
    return newInstance(repositoryProvider.get(), coroutineContextProvider.get());
  }

  public static MessagesProvider_Factory create(Provider<IChatMessagesRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new MessagesProvider_Factory(repositoryProvider, coroutineContextProvider);
  }

  public static MessagesProvider newInstance(IChatMessagesRepository repository,
      CoroutineContextProvider coroutineContextProvider) {
    return new MessagesProvider(repository, coroutineContextProvider);
  }
}
