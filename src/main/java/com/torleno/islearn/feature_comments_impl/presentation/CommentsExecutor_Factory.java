/*
 * Dagger Factory for CommentsExecutor. It keeps four providers: navigator, reactions vibrator,
 * source provider and menu action mapper. On each get it resolves all four in that order and
 * passes them to the constructor. The static create and newInstance methods let callers build
 * either the factory or the executor without an injector.
 */
package com.torleno.islearn.feature_comments_impl.presentation;

import com.torleno.islearn.feature_comments_api.IReactionsVibrator;
import com.torleno.islearn.feature_comments_impl.navigation.ICommentsNavigator;
import com.torleno.islearn.feature_comments_impl.presentation.mapping.MenuActionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsExecutor_Factory implements Factory<CommentsExecutor> {
  /**
   * Providers are stored instead of values so that nothing is resolved until get is called.
   */
  private final Provider<ICommentsNavigator> navigatorProvider;

  private final Provider<IReactionsVibrator> reactionsVibratorProvider;

  private final Provider<CommentsSourceProvider> commentsSourceProviderProvider;

  private final Provider<MenuActionMapper> menuActionMapperProvider;

  public CommentsExecutor_Factory(Provider<ICommentsNavigator> navigatorProvider, Provider<IReactionsVibrator> reactionsVibratorProvider, Provider<CommentsSourceProvider> commentsSourceProviderProvider, Provider<MenuActionMapper> menuActionMapperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.reactionsVibratorProvider = reactionsVibratorProvider;
    this.commentsSourceProviderProvider = commentsSourceProviderProvider;
    this.menuActionMapperProvider = menuActionMapperProvider;
  }

  @Override
  public CommentsExecutor get() {
    // A new CommentsExecutor is built on every call; no instance is kept here.
    return newInstance(navigatorProvider.get(), reactionsVibratorProvider.get(), commentsSourceProviderProvider.get(), menuActionMapperProvider.get());
  }

  public static CommentsExecutor_Factory create(Provider<ICommentsNavigator> navigatorProvider, Provider<IReactionsVibrator> reactionsVibratorProvider, Provider<CommentsSourceProvider> commentsSourceProviderProvider, Provider<MenuActionMapper> menuActionMapperProvider) {
    return new CommentsExecutor_Factory(navigatorProvider, reactionsVibratorProvider, commentsSourceProviderProvider, menuActionMapperProvider);
  }

  /**
   * The argument order must match the CommentsExecutor constructor: navigator, vibrator, source
   * provider, mapper.
   */
  public static CommentsExecutor newInstance(ICommentsNavigator navigator, IReactionsVibrator reactionsVibrator, CommentsSourceProvider commentsSourceProvider, MenuActionMapper menuActionMapper) {
    return new CommentsExecutor(navigator, reactionsVibrator, commentsSourceProvider, menuActionMapper);
  }
}
