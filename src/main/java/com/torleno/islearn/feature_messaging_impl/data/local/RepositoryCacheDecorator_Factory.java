/*
 * Builds RepositoryCacheDecorator for Dagger from one provider of IObserveChatRepository, which
 * supplies the repository that the decorator wraps and delegates to.
 */
package com.torleno.islearn.feature_messaging_impl.data.local;

import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IObserveChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryCacheDecorator_Factory implements Factory<RepositoryCacheDecorator> {
  private final Provider<IObserveChatRepository> repositoryProvider;

  public RepositoryCacheDecorator_Factory(Provider<IObserveChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RepositoryCacheDecorator get() {
    // Each call resolves the provider and wraps the result in a new decorator, so every decorator
    // built here starts with its own empty map of last-read chats.
    return newInstance(repositoryProvider.get());
  }

  public static RepositoryCacheDecorator_Factory create(Provider<IObserveChatRepository> repositoryProvider) {
    return new RepositoryCacheDecorator_Factory(repositoryProvider);
  }

  public static RepositoryCacheDecorator newInstance(IObserveChatRepository repository) {
    return new RepositoryCacheDecorator(repository);
  }
}
