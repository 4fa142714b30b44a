/*
 * Fills the injectable fields of an existing ScormViewActivity. injectMembers resolves each of six
 * providers once and writes them in order. The root navigator factory and navigator go through
 * BaseActivity_MembersInjector, and the web page loader, base navigator and link handler go
 * through WebViewActivity_MembersInjector. Permissions settings, the only field specific to this
 * activity, go through the local static setter. Unlike the long-read injector, it sets no JS
 * connector provider.
 */
package com.torleno.islearn.play.ui.activities;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.core_navigation.IRootNavigatorFactory;
import com.torleno.islearn.core_navigation.RootNavigatorProvider;
import com.torleno.islearn.core_navigation.ui.BaseActivity_MembersInjector;
import com.torleno.islearn.coreremote.web.WebPageLoader;
import com.torleno.islearn.coreutils.permissions.PermissionsSettings;
import com.torleno.islearn.feature_app_links_api.ILinkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScormViewActivity_MembersInjector implements MembersInjector<ScormViewActivity> {
  /**
   * Providers are kept rather than values, so each injectMembers call fetches fresh results and a
   * repeated injection overwrites every field.
   */
  private final Provider<IRootNavigatorFactory> rootNavigatorFactoryProvider;

  private final Provider<RootNavigatorProvider> navigatorProvider;

  private final Provider<WebPageLoader> webPageLoaderProvider;

  private final Provider<IBaseNavigator> baseNavigatorProvider;

  private final Provider<ILinkHandler> linkHandlerProvider;

  private final Provider<PermissionsSettings> permissionsSettingsProvider;

  public ScormViewActivity_MembersInjector(
      Provider<IRootNavigatorFactory> rootNavigatorFactoryProvider,
      Provider<RootNavigatorProvider> navigatorProvider,
      Provider<WebPageLoader> webPageLoaderProvider,
      Provider<IBaseNavigator> baseNavigatorProvider,
      Provider<ILinkHandler> linkHandlerProvider,
      Provider<PermissionsSettings> permissionsSettingsProvider) {
    this.rootNavigatorFactoryProvider = rootNavigatorFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.webPageLoaderProvider = webPageLoaderProvider;
    this.baseNavigatorProvider = baseNavigatorProvider;
    this.linkHandlerProvider = linkHandlerProvider;
    this.permissionsSettingsProvider = permissionsSettingsProvider;
  }

  public static MembersInjector<ScormViewActivity> create(
      Provider<IRootNavigatorFactory> rootNavigatorFactoryProvider,
      Provider<RootNavigatorProvider> navigatorProvider,
      Provider<WebPageLoader> webPageLoaderProvider,
      Provider<IBaseNavigator> baseNavigatorProvider,
      Provider<ILinkHandler> linkHandlerProvider,
      Provider<PermissionsSettings> permissionsSettingsProvider) {
    return new ScormViewActivity_MembersInjector(rootNavigatorFactoryProvider, navigatorProvider, webPageLoaderProvider, baseNavigatorProvider, linkHandlerProvider, permissionsSettingsProvider);
  }

  @Override
  public void injectMembers(ScormViewActivity instance) {
    // Inherited base fields come first, then the web-view fields; if any provider throws, the
    // fields set before it stay set and the rest remain untouched.
    BaseActivity_MembersInjector.injectRootNavigatorFactory(instance, rootNavigatorFactoryProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    WebViewActivity_MembersInjector.injectWebPageLoader(instance, webPageLoaderProvider.get());
    WebViewActivity_MembersInjector.injectBaseNavigator(instance, baseNavigatorProvider.get());
    WebViewActivity_MembersInjector.injectLinkHandler(instance, linkHandlerProvider.get());
    // The activity's own field is written last, after all inherited ones.
    injectPermissionsSettings(instance, permissionsSettingsProvider.get());
  }

  /**
   * Assigns the field directly without a null check; it is public and static, so it also works
   * outside injectMembers.
   */
  public static void injectPermissionsSettings(ScormViewActivity instance,
      PermissionsSettings permissionsSettings) {
    instance.permissionsSettings = permissionsSettings;
  }
}
