/*
 * Builds NavigateToContentUseCase objects from the sync use case, the menu navigator and the
 * content navigator, each taken from a javax.inject provider. It has the same dependency set and
 * structure as NavigateToAudioContentUseCase_Factory and differs only in the class it constructs.
 */
package com.torleno.islearn.corecontent.domain;

import com.torleno.islearn.corecontent.navigation.IContentNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigateToContentUseCase_Factory implements Factory<NavigateToContentUseCase> {
  private final Provider<ISyncContentUseCase> syncContentProvider;

  private final Provider<IMenuNavigator> navigatorProvider;

  private final Provider<IContentNavigator> contentNavigatorProvider;

  /**
   * Only stores the providers. None is resolved until get runs, and none is checked for null here.
   */
  public NavigateToContentUseCase_Factory(Provider<ISyncContentUseCase> syncContentProvider,
      Provider<IMenuNavigator> navigatorProvider,
      Provider<IContentNavigator> contentNavigatorProvider) {
    this.syncContentProvider = syncContentProvider;
    this.navigatorProvider = navigatorProvider;
    this.contentNavigatorProvider = contentNavigatorProvider;
  }

  @Override
  public NavigateToContentUseCase get() {
    // Resolves the sync use case, menu navigator and content navigator left to right, then builds
    // a new use case on each call.
    return newInstance(syncContentProvider.get(), navigatorProvider.get(), contentNavigatorProvider.get());
  }

  public static NavigateToContentUseCase_Factory create(
      Provider<ISyncContentUseCase> syncContentProvider,
      Provider<IMenuNavigator> navigatorProvider,
      Provider<IContentNavigator> contentNavigatorProvider) {
    return new NavigateToContentUseCase_Factory(syncContentProvider, navigatorProvider, contentNavigatorProvider);
  }

  public static NavigateToContentUseCase newInstance(ISyncContentUseCase syncContent,
      IMenuNavigator navigator, IContentNavigator contentNavigator) {
    return new NavigateToContentUseCase(syncContent, navigator, contentNavigator);
  }
}
