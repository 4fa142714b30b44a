/*
 * Fills the injectable fields of an existing LongreadViewActivity. injectMembers resolves each of
 * its seven providers once and writes the results in three layers. The root navigator factory and
 * navigator go through BaseActivity_MembersInjector, and the web page loader, base navigator and
 * link handler go through WebViewActivity_MembersInjector. The JS connector provider and
 * permissions settings go through this class's own static setters, which assign the activity's
 * non-private fields directly.
 */
package com.torleno.islearn.play.ui.activities;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.core_navigation.IRootNavigatorFactory;
import com.torleno.islearn.core_navigation.RootNavigatorProvider;
import com.torleno.islearn.core_navigation.ui.BaseActivity_MembersInjector;
import com.torleno.islearn.coreremote.web.WebPageLoader;
import com.torleno.islearn.coreutils.permissions.PermissionsSettings;
import com.torleno.islearn.feature_app_links_api.ILinkHandler;
import com.torleno.islearn.play.domain.connector.JSConnectorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LongreadViewActivity_MembersInjector implements MembersInjector<LongreadViewActivity> {
  /**
   * Every provider is read once per injectMembers call, so injecting the same activity twice
   * overwrites each field with values fetched again.
   */
  private final Provider<IRootNavigatorFactory> rootNavigatorFactoryProvider;

  private final Provider<RootNavigatorProvider> navigatorProvider;

  private final Provider<WebPageLoader> webPageLoaderProvider;

  private final Provider<IBaseNavigator> baseNavigatorProvider;

  private final Provider<ILinkHandler> linkHandlerProvider;

  private final Provider<JSConnectorProvider> jsConnectorProvider;

  private final Provider<PermissionsSettings> permissionsSettingsProvider;

  public LongreadViewActivity_MembersInjector(
      Provider<IRootNavigatorFactory> rootNavigatorFactoryProvider,
      Provider<RootNavigatorProvider> navigatorProvider,
      Provider<WebPageLoader> webPageLoaderProvider,
      Provider<IBaseNavigator> baseNavigatorProvider,
      Provider<ILinkHandler> linkHandlerProvider,
      Provider<JSConnectorProvider> jsConnectorProvider,
      Provider<PermissionsSettings> permissionsSettingsProvider) {
    this.rootNavigatorFactoryProvider = rootNavigatorFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.webPageLoaderProvider = webPageLoaderProvider;
    this.baseNavigatorProvider = baseNavigatorProvider;
    this.linkHandlerProvider = linkHandlerProvider;
    this.jsConnectorProvider = jsConnectorProvider;
    this.permissionsSettingsProvider = permissionsSettingsProvider;
  }

  public static MembersInjector<LongreadViewActivity> create(
      Provider<IRootNavigatorFactory> rootNavigatorFactoryProvider,
      Provider<RootNavigatorProvider> navigatorProvider,
      Provider<WebPageLoader> webPageLoaderProvider,
      Provider<IBaseNavigator> baseNavigatorProvider,
      Provider<ILinkHandler> linkHandlerProvider,
      Provider<JSConnectorProvider> jsConnectorProvider,
      Provider<PermissionsSettings> permissionsSettingsProvider) {
    return new LongreadViewActivity_MembersInjector(rootNavigatorFactoryProvider, navigatorProvider, webPageLoaderProvider, baseNavigatorProvider, linkHandlerProvider, jsConnectorProvider, permissionsSettingsProvider);
  }

  @Override
  public void injectMembers(LongreadViewActivity instance) {
    // Base fields first, then web-view fields, then this activity's own. Each provider is resolved
    // at its own step, so if one throws, injection stops with the earlier fields already set and
    // the later ones untouched.
    BaseActivity_MembersInjector.injectRootNavigatorFactory(instance, rootNavigatorFactoryProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // The three web-view fields are assigned through WebViewActivity_MembersInjector, so changes
    // to how they are set belong there, not here.
    WebViewActivity_MembersInjector.injectWebPageLoader(instance, webPageLoaderProvider.get());
    WebViewActivity_MembersInjector.injectBaseNavigator(instance, baseNavigatorProvider.get());
    WebViewActivity_MembersInjector.injectLinkHandler(instance, linkHandlerProvider.get());
    // The two fields specific to this activity are set last, after every inherited field.
    injectJsConnectorProvider(instance, jsConnectorProvider.get());
    injectPermissionsSettings(instance, permissionsSettingsProvider.get());
  }

  /**
   * Plain field assignment with no null check; injectMembers is the usual caller, but the method
   * is public and static and can be called alone.
   */
  public static void injectJsConnectorProvider(LongreadViewActivity instance,
      JSConnectorProvider jsConnectorProvider) {
    instance.jsConnectorProvider = jsConnectorProvider;
  }

  /**
   * Same pattern as injectJsConnectorProvider: a direct write of whatever value is passed, null
   * included.
   */
  public static void injectPermissionsSettings(LongreadViewActivity instance,
      PermissionsSettings permissionsSettings) {
    instance.permissionsSettings = permissionsSettings;
  }
}
