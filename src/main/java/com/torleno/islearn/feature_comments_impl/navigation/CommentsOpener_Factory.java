/*
 * Dagger Factory that builds a CommentsOpener from an ICommentsNavigator and a
 * CommentsSourceProvider. get resolves both providers each time it is called, so any reuse depends
 * on how those bindings are scoped.
 */
package com.torleno.islearn.feature_comments_impl.navigation;

import com.torleno.islearn.feature_comments_impl.presentation.CommentsSourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsOpener_Factory implements Factory<CommentsOpener> {
  private final Provider<ICommentsNavigator> navigatorProvider;

  private final Provider<CommentsSourceProvider> commentsSourceProviderProvider;

  public CommentsOpener_Factory(Provider<ICommentsNavigator> navigatorProvider, Provider<CommentsSourceProvider> commentsSourceProviderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.commentsSourceProviderProvider = commentsSourceProviderProvider;
  }

  @Override
  public CommentsOpener get() {
    // The navigator is fetched before the source provider, matching the argument order of
    // newInstance.
    return newInstance(navigatorProvider.get(), commentsSourceProviderProvider.get());
  }

  public static CommentsOpener_Factory create(Provider<ICommentsNavigator> navigatorProvider, Provider<CommentsSourceProvider> commentsSourceProviderProvider) {
    return new CommentsOpener_Factory(navigatorProvider, commentsSourceProviderProvider);
  }

  /**
   * Creates an instance directly from already-resolved values, bypassing the providers.
   */
  public static CommentsOpener newInstance(ICommentsNavigator navigator, CommentsSourceProvider commentsSourceProvider) {
    return new CommentsOpener(navigator, commentsSourceProvider);
  }
}
