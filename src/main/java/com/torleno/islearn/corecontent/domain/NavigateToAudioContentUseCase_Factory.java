/*
 * Produces NavigateToAudioContentUseCase objects from three providers: a content sync use case, a
 * menu navigator and a content navigator. ISyncContentUseCase and IMenuNavigator have no import,
 * so they resolve to this same package. Each get resolves the three in that order and passes them
 * to newInstance.
 */
package com.torleno.islearn.corecontent.domain;

import com.torleno.islearn.corecontent.navigation.IContentNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigateToAudioContentUseCase_Factory implements Factory<NavigateToAudioContentUseCase> {
  private final Provider<ISyncContentUseCase> syncContentProvider;

  private final Provider<IMenuNavigator> navigatorProvider;

  private final Provider<IContentNavigator> contentNavigatorProvider;

  public NavigateToAudioContentUseCase_Factory(
      Provider<ISyncContentUseCase> syncContentProvider,
      Provider<IMenuNavigator> navigatorProvider,
      Provider<IContentNavigator> contentNavigatorProvider) {
    this.syncContentProvider = syncContentProvider;
    this.navigatorProvider = navigatorProvider;
    this.contentNavigatorProvider = contentNavigatorProvider;
  }

  @Override
  public NavigateToAudioContentUseCase get() {
    return newInstance(syncContentProvider.get(), navigatorProvider.get(), contentNavigatorProvider.get());
  }

  public static NavigateToAudioContentUseCase_Factory create(
      Provider<ISyncContentUseCase> syncContentProvider,
      Provider<IMenuNavigator> navigatorProvider,
      Provider<IContentNavigator> contentNavigatorProvider) {
    return new NavigateToAudioContentUseCase_Factory(syncContentProvider, navigatorProvider, contentNavigatorProvider);
  }

  /**
   * Has the same parameter list as NavigateToContentUseCase_Factory.newInstance, so both use cases
   * can be built from identical dependencies.
   */
  public static NavigateToAudioContentUseCase newInstance(ISyncContentUseCase syncContent,
      IMenuNavigator navigator, IContentNavigator contentNavigator) {
    return new NavigateToAudioContentUseCase(syncContent, navigator, contentNavigator);
  }
}
