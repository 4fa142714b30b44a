/*
 * Fills the three injected fields of a NewsViewFragment from Dagger providers. The constructor or
 * create stores one provider per field. injectMembers then asks each provider for a value, in the
 * order webview initializer, permission settings, JS injector, and hands each value to a static
 * setter that writes the fragment's field directly. The static setters can also be called alone to
 * set one field without any provider.
 */
package com.torleno.islearn.feature_news_and_banners_impl.ui.newsView;

import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreutils.permissions.PermissionsSettings;
import com.torleno.islearn.coreutils.webview.IWebviewInitializer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsViewFragment_MembersInjector implements MembersInjector<NewsViewFragment> {
  private final Provider<IWebviewInitializer> webviewInitializerProvider;

  private final Provider<PermissionsSettings> mPermissionSettingsProvider;

  private final Provider<JsInjector> jsInjectorProvider;

  public NewsViewFragment_MembersInjector(Provider<IWebviewInitializer> webviewInitializerProvider, Provider<PermissionsSettings> mPermissionSettingsProvider, Provider<JsInjector> jsInjectorProvider) {
    this.webviewInitializerProvider = webviewInitializerProvider;
    this.mPermissionSettingsProvider = mPermissionSettingsProvider;
    this.jsInjectorProvider = jsInjectorProvider;
  }

  public static MembersInjector<NewsViewFragment> create(Provider<IWebviewInitializer> webviewInitializerProvider, Provider<PermissionsSettings> mPermissionSettingsProvider, Provider<JsInjector> jsInjectorProvider) {
    return new NewsViewFragment_MembersInjector(webviewInitializerProvider, mPermissionSettingsProvider, jsInjectorProvider);
  }

  @Override
  public void injectMembers(NewsViewFragment instance) {
    // get() is called on every injection, so each fragment receives whatever its provider returns
    // at that moment.
    injectWebviewInitializer(instance, webviewInitializerProvider.get());
    injectMPermissionSettings(instance, mPermissionSettingsProvider.get());
    injectJsInjector(instance, jsInjectorProvider.get());
  }

  public static void injectWebviewInitializer(NewsViewFragment instance, IWebviewInitializer webviewInitializer) {
    // Assigns the field directly, so the fragment's field has to be reachable from this package
    // and cannot be private.
    instance.webviewInitializer = webviewInitializer;
  }

  public static void injectMPermissionSettings(NewsViewFragment instance, PermissionsSettings mPermissionSettings) {
    instance.mPermissionSettings = mPermissionSettings;
  }

  public static void injectJsInjector(NewsViewFragment instance, JsInjector jsInjector) {
    instance.jsInjector = jsInjector;
  }
}
