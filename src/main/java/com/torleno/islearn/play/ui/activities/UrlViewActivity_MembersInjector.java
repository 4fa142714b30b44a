/*
 * Fills the injectable fields of an existing UrlViewActivity. injectMembers resolves each of five
 * providers once, sets the root navigator factory and navigator through
 * BaseActivity_MembersInjector, then sets the file opener, file cache and link handler through
 * this class's own static setters. No WebViewActivity setters are involved, so the link handler
 * here is assigned by this class rather than by the web-view layer.
 */
package com.torleno.islearn.play.ui.activities;

import com.torleno.islearn.core_navigation.IRootNavigatorFactory;
import com.torleno.islearn.core_navigation.RootNavigatorProvider;
import com.torleno.islearn.core_navigation.ui.BaseActivity_MembersInjector;
import com.torleno.islearn.corefeature.interfaces.IFileOpener;
import com.torleno.islearn.feature_app_links_api.ILinkHandler;
import com.torleno.islearn.play.infrastructure.cache.IFileCacheProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UrlViewActivity_MembersInjector implements MembersInjector<UrlViewActivity> {
  /**
   * Providers are stored, not values, so each injectMembers call fetches fresh results and a
   * second injection overwrites every field.
   */
  private final Provider<IRootNavigatorFactory> rootNavigatorFactoryProvider;

  private final Provider<RootNavigatorProvider> navigatorProvider;

  private final Provider<IFileOpener> fileOpenerProvider;

  private final Provider<IFileCacheProvider> fileCacheProvider;

  private final Provider<ILinkHandler> linkHandlerProvider;

  public UrlViewActivity_MembersInjector(
      Provider<IRootNavigatorFactory> rootNavigatorFactoryProvider,
      Provider<RootNavigatorProvider> navigatorProvider,
      Provider<IFileOpener> fileOpenerProvider,
      Provider<IFileCacheProvider> fileCacheProvider,
      Provider<ILinkHandler> linkHandlerProvider) {
    this.rootNavigatorFactoryProvider = rootNavigatorFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.fileOpenerProvider = fileOpenerProvider;
    this.fileCacheProvider = fileCacheProvider;
    this.linkHandlerProvider = linkHandlerProvider;
  }

  public static MembersInjector<UrlViewActivity> create(
      Provider<IRootNavigatorFactory> rootNavigatorFactoryProvider,
      Provider<RootNavigatorProvider> navigatorProvider,
      Provider<IFileOpener> fileOpenerProvider,
      Provider<IFileCacheProvider> fileCacheProvider,
      Provider<ILinkHandler> linkHandlerProvider) {
    return new UrlViewActivity_MembersInjector(rootNavigatorFactoryProvider, navigatorProvider, fileOpenerProvider, fileCacheProvider, linkHandlerProvider);
  }

  @Override
  public void injectMembers(UrlViewActivity instance) {
    // The two base fields are written before the activity's own three. If a provider throws,
    // injection stops with the earlier fields set and the later ones left as they were.
    BaseActivity_MembersInjector.injectRootNavigatorFactory(instance, rootNavigatorFactoryProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // File opener, file cache and link handler follow in that order, each resolved just before it
    // is assigned.
    injectFileOpener(instance, fileOpenerProvider.get());
    injectFileCache(instance, fileCacheProvider.get());
    injectLinkHandler(instance, linkHandlerProvider.get());
  }

  /**
   * Each of the three setters is a plain public static field write with no null check, usable
   * without injectMembers.
   */
  public static void injectFileOpener(UrlViewActivity instance, IFileOpener fileOpener) {
    instance.fileOpener = fileOpener;
  }

  public static void injectFileCache(UrlViewActivity instance, IFileCacheProvider fileCache) {
    instance.fileCache = fileCache;
  }

  public static void injectLinkHandler(UrlViewActivity instance, ILinkHandler linkHandler) {
    instance.linkHandler = linkHandler;
  }
}
