/*
 * Assembles an OpenLearningTrackInBrowserUseCase from an IUserProvider and an
 * IContentListNavigator by passing both to ContentListModule.openLearningTrackInBrowser. Both are
 * fetched from their Providers at get() time, the user provider first and the navigator second,
 * and the use case is null-checked before it is returned.
 */
package com.torleno.islearn.content_list_impl.di;

import com.torleno.islearn.content_list_impl.navigation.IContentListNavigator;
import com.torleno.islearn.corecontent.utils.OpenLearningTrackInBrowserUseCase;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentListModule_OpenLearningTrackInBrowserFactory implements Factory<OpenLearningTrackInBrowserUseCase> {
  private final ContentListModule module;

  private final Provider<IUserProvider> userProvider;

  /**
   * Kept as a Provider, so no navigator is resolved until the use case is requested.
   */
  private final Provider<IContentListNavigator> navigatorProvider;

  public ContentListModule_OpenLearningTrackInBrowserFactory(ContentListModule module,
      Provider<IUserProvider> userProvider, Provider<IContentListNavigator> navigatorProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public OpenLearningTrackInBrowserUseCase get() {
    // Java evaluates arguments left to right, so userProvider is resolved before
    // navigatorProvider. Their positions must match the module method's parameter order.
    return openLearningTrackInBrowser(module, userProvider.get(), navigatorProvider.get());
  }

  public static ContentListModule_OpenLearningTrackInBrowserFactory create(ContentListModule module,
      Provider<IUserProvider> userProvider, Provider<IContentListNavigator> navigatorProvider) {
    return new ContentListModule_OpenLearningTrackInBrowserFactory(module, userProvider, navigatorProvider);
  }

  public static OpenLearningTrackInBrowserUseCase openLearningTrackInBrowser(
      ContentListModule instance, IUserProvider userProvider, IContentListNavigator navigator) {
    // A null use case from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.openLearningTrackInBrowser(userProvider, navigator));
  }
}
