/*
 * Fills the injectable fields of a WebViewActivity through Dagger's MembersInjector contract. Five
 * providers are stored at construction. injectMembers pulls one value from each provider and
 * writes it into the activity. The two navigator fields declared on the base activity are set
 * first, through BaseActivity_MembersInjector, and then the three fields this activity declares.
 * The static inject methods let other code set a single field without building an injector.
 */
package com.torleno.islearn.play.ui.activities;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.core_navigation.IRootNavigatorFactory;
import com.torleno.islearn.core_navigation.RootNavigatorProvider;
import com.torleno.islearn.core_navigation.ui.BaseActivity_MembersInjector;
import com.torleno.islearn.coreremote.web.WebPageLoader;
import com.torleno.islearn.feature_app_links_api.ILinkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<IRootNavigatorFactory> rootNavigatorFactoryProvider;

  private final Provider<RootNavigatorProvider> navigatorProvider;

  private final Provider<WebPageLoader> webPageLoaderProvider;

  private final Provider<IBaseNavigator> baseNavigatorProvider;

  private final Provider<ILinkHandler> linkHandlerProvider;

  public WebViewActivity_MembersInjector(Provider<IRootNavigatorFactory> rootNavigatorFactoryProvider,
      Provider<RootNavigatorProvider> navigatorProvider,
      Provider<WebPageLoader> webPageLoaderProvider,
      Provider<IBaseNavigator> baseNavigatorProvider,
      Provider<ILinkHandler> linkHandlerProvider) {
    this.rootNavigatorFactoryProvider = rootNavigatorFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.webPageLoaderProvider = webPageLoaderProvider;
    this.baseNavigatorProvider = baseNavigatorProvider;
    this.linkHandlerProvider = linkHandlerProvider;
  }

  /**
   * Each call builds a new injector and stores the providers exactly as given. A null provider is
   * not caught here; it fails only when injectMembers calls get on it.
   */
  public static MembersInjector<WebViewActivity> create(
      Provider<IRootNavigatorFactory> rootNavigatorFactoryProvider,
      Provider<RootNavigatorProvider> navigatorProvider,
      Provider<WebPageLoader> webPageLoaderProvider,
      Provider<IBaseNavigator> baseNavigatorProvider,
      Provider<ILinkHandler> linkHandlerProvider) {
    return new WebViewActivity_MembersInjector(rootNavigatorFactoryProvider, navigatorProvider, webPageLoaderProvider, baseNavigatorProvider, linkHandlerProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Base-class fields are written before the subclass fields. Every provider's get runs again on
    // each injection, so whether the activity receives a shared or a fresh object depends on that
    // provider's own scoping.
    BaseActivity_MembersInjector.injectRootNavigatorFactory(instance, rootNavigatorFactoryProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectWebPageLoader(instance, webPageLoaderProvider.get());
    injectBaseNavigator(instance, baseNavigatorProvider.get());
    injectLinkHandler(instance, linkHandlerProvider.get());
  }

  /**
   * This is a plain field write with no null check. It needs the activity's field to be
   * non-private and reachable from this package.
   */
  public static void injectWebPageLoader(WebViewActivity instance, WebPageLoader webPageLoader) {
    instance.webPageLoader = webPageLoader;
  }

  public static void injectBaseNavigator(WebViewActivity instance, IBaseNavigator baseNavigator) {
    instance.baseNavigator = baseNavigator;
  }

  public static void injectLinkHandler(WebViewActivity instance, ILinkHandler linkHandler) {
    instance.linkHandler = linkHandler;
  }
}
