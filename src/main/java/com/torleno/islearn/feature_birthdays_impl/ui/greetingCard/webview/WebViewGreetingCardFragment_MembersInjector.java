/*
 * Fills the two injected fields of a WebViewGreetingCardFragment, jsInjector and
 * webviewInitializer. Each comes from its own Provider, asked once per injectMembers call,
 * jsInjector first. The static inject methods set one field each and can be called directly with
 * values already in hand.
 */
package com.torleno.islearn.feature_birthdays_impl.ui.greetingCard.webview;

import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreutils.webview.IWebviewInitializer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewGreetingCardFragment_MembersInjector implements MembersInjector<WebViewGreetingCardFragment> {
  private final Provider<JsInjector> jsInjectorProvider;

  private final Provider<IWebviewInitializer> webviewInitializerProvider;

  public WebViewGreetingCardFragment_MembersInjector(Provider<JsInjector> jsInjectorProvider, Provider<IWebviewInitializer> webviewInitializerProvider) {
    this.jsInjectorProvider = jsInjectorProvider;
    this.webviewInitializerProvider = webviewInitializerProvider;
  }

  public static MembersInjector<WebViewGreetingCardFragment> create(Provider<JsInjector> jsInjectorProvider, Provider<IWebviewInitializer> webviewInitializerProvider) {
    return new WebViewGreetingCardFragment_MembersInjector(jsInjectorProvider, webviewInitializerProvider);
  }

  @Override
  public void injectMembers(WebViewGreetingCardFragment instance) {
    // Both fields are lateinit in the fragment, so both must be set before onViewCreated uses
    // them.
    injectJsInjector(instance, jsInjectorProvider.get());
    injectWebviewInitializer(instance, webviewInitializerProvider.get());
  }

  public static void injectJsInjector(WebViewGreetingCardFragment instance, JsInjector jsInjector) {
    instance.jsInjector = jsInjector;
  }

  public static void injectWebviewInitializer(WebViewGreetingCardFragment instance, IWebviewInitializer webviewInitializer) {
    instance.webviewInitializer = webviewInitializer;
  }
}
