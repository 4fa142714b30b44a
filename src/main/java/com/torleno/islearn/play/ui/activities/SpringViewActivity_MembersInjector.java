/*
 * Fills the injectable fields of an existing SpringViewActivity. injectMembers resolves each of
 * six providers once. The root navigator factory and navigator go through
 * BaseActivity_MembersInjector, and the web page loader, base navigator and link handler go
 * through WebViewActivity_MembersInjector. The JS connector provider, the one field specific to
 * this activity, goes through the local static setter. Unlike the long-read and SCORM injectors,
 * it sets no permissions settings.
 */
package com.torleno.islearn.play.ui.activities;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.core_navigation.IRootNavigatorFactory;
import com.torleno.islearn.core_navigation.RootNavigatorProvider;
import com.torleno.islearn.core_navigation.ui.BaseActivity_MembersInjector;
import com.torleno.islearn.coreremote.web.WebPageLoader;
import com.torleno.islearn.feature_app_links_api.ILinkHandler;
import com.torleno.islearn.play.domain.connector.JSConnectorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpringViewActivity_MembersInjector implements MembersInjector<SpringViewActivity> {
  /**
   * Each provider is queried once per injectMembers call; injecting the same activity again
   * replaces every field with newly fetched values.
   */
  private final Provider<IRootNavigatorFactory> rootNavigatorFactoryProvider;

  private final Provider<RootNavigatorProvider> navigatorProvider;

  private final Provider<WebPageLoader> webPageLoaderProvider;

  private final Provider<IBaseNavigator> baseNavigatorProvider;

  private final Provider<ILinkHandler> linkHandlerProvider;

  private final Provider<JSConnectorProvider> jsConnectorProvider;

  public SpringViewActivity_MembersInjector(
      Provider<IRootNavigatorFactory> rootNavigatorFactoryProvider,
      Provider<RootNavigatorProvider> navigatorProvider,
      Provider<WebPageLoader> webPageLoaderProvider,
      Provider<IBaseNavigator> baseNavigatorProvider,
      Provider<ILinkHandler> linkHandlerProvider,
      Provider<JSConnectorProvider> jsConnectorProvider) {
    this.rootNavigatorFactoryProvider = rootNavigatorFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.webPageLoaderProvider = webPageLoaderProvider;
    this.baseNavigatorProvider = baseNavigatorProvider;
    this.linkHandlerProvider = linkHandlerProvider;
    this.jsConnectorProvider = jsConnectorProvider;
  }

  public static MembersInjector<SpringViewActivity> create(
      Provider<IRootNavigatorFactory> rootNavigatorFactoryProvider,
      Provider<RootNavigatorProvider> navigatorProvider,
      Provider<WebPageLoader> webPageLoaderProvider,
      Provider<IBaseNavigator> baseNavigatorProvider,
      Provider<ILinkHandler> linkHandlerProvider,
      Provider<JSConnectorProvider> jsConnectorProvider) {
    return new SpringViewActivity_MembersInjector(rootNavigatorFactoryProvider, navigatorProvider, webPageLoaderProvider, baseNavigatorProvider, linkHandlerProvider, jsConnectorProvider);
  }

  @Override
  public void injectMembers(SpringViewActivity instance) {
    // Base fields are set before web-view fields. A provider that throws stops injection partway,
    // leaving earlier fields assigned and later ones unset.
    BaseActivity_MembersInjector.injectRootNavigatorFactory(instance, rootNavigatorFactoryProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    WebViewActivity_MembersInjector.injectWebPageLoader(instance, webPageLoaderProvider.get());
    WebViewActivity_MembersInjector.injectBaseNavigator(instance, baseNavigatorProvider.get());
    WebViewActivity_MembersInjector.injectLinkHandler(instance, linkHandlerProvider.get());
    // The activity's own field is set after every inherited field.
    injectJsConnectorProvider(instance, jsConnectorProvider.get());
  }

  /**
   * Direct field write with no null check; being public and static, it can be used without
   * injectMembers.
   */
  public static void injectJsConnectorProvider(SpringViewActivity instance,
      JSConnectorProvider jsConnectorProvider) {
    instance.jsConnectorProvider = jsConnectorProvider;
  }
}
