/*
 * Dagger Factory that creates a CommentsSourceProvider from a CommentsCache provider. Each get
 * builds a new CommentsSourceProvider with its own empty map, so sources saved in one instance are
 * not visible through another.
 */
package com.torleno.islearn.feature_comments_impl.presentation;

import com.torleno.islearn.feature_comments_impl.data.CommentsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsSourceProvider_Factory implements Factory<CommentsSourceProvider> {
  private final Provider<CommentsCache> cacheProvider;

  public CommentsSourceProvider_Factory(Provider<CommentsCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CommentsSourceProvider get() {
    // The cache is resolved each time a provider is built, not once when the factory is created.
    return newInstance(cacheProvider.get());
  }

  public static CommentsSourceProvider_Factory create(Provider<CommentsCache> cacheProvider) {
    return new CommentsSourceProvider_Factory(cacheProvider);
  }

  public static CommentsSourceProvider newInstance(CommentsCache cache) {
    return new CommentsSourceProvider(cache);
  }
}
