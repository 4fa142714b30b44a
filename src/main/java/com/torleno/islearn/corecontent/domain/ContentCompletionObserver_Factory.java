/*
 * Builds ContentCompletionObserver objects from a content repository provider and a kotlinx
 * CoroutineScope provider. get resolves both, repository first, and passes them to newInstance,
 * while create and the constructor only store the providers.
 */
package com.torleno.islearn.corecontent.domain;

import com.torleno.islearn.corecontent.domain.content.IContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ContentCompletionObserver_Factory implements Factory<ContentCompletionObserver> {
  private final Provider<IContentRepository> contentRepositoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ContentCompletionObserver_Factory(
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ContentCompletionObserver get() {
    // Every call builds a new observer. Whether two observers share a repository or a scope
    // depends on how those providers are bound, not on this factory.
    return newInstance(contentRepositoryProvider.get(), coroutineScopeProvider.get());
  }

  public static ContentCompletionObserver_Factory create(
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ContentCompletionObserver_Factory(contentRepositoryProvider, coroutineScopeProvider);
  }

  public static ContentCompletionObserver newInstance(IContentRepository contentRepository,
      CoroutineScope coroutineScope) {
    return new ContentCompletionObserver(contentRepository, coroutineScope);
  }
}
