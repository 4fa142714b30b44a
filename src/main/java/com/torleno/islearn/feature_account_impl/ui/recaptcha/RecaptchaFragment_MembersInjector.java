/*
 * Fills the navigator and webviewInitializer fields of a RecaptchaFragment that already exists,
 * using two Dagger providers. injectMembers pulls one value from each provider per call and hands
 * it to a static setter. Those setters can also be called directly with a ready value. The fields
 * are package-visible so the setters can assign them.
 */
package com.torleno.islearn.feature_account_impl.ui.recaptcha;

import com.torleno.islearn.core_navigation.IBaseBackNavigator;
import com.torleno.islearn.coreutils.webview.IWebviewInitializer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecaptchaFragment_MembersInjector implements MembersInjector<RecaptchaFragment> {
  private final Provider<IBaseBackNavigator> navigatorProvider;

  private final Provider<IWebviewInitializer> webviewInitializerProvider;

  public RecaptchaFragment_MembersInjector(Provider<IBaseBackNavigator> navigatorProvider,
      Provider<IWebviewInitializer> webviewInitializerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.webviewInitializerProvider = webviewInitializerProvider;
  }

  public static MembersInjector<RecaptchaFragment> create(
      Provider<IBaseBackNavigator> navigatorProvider,
      Provider<IWebviewInitializer> webviewInitializerProvider) {
    return new RecaptchaFragment_MembersInjector(navigatorProvider, webviewInitializerProvider);
  }

  @Override
  public void injectMembers(RecaptchaFragment instance) {
    // The navigator is set before the webview initializer. Each get() may yield a new or a shared
    // instance, depending on how the provider is bound.
    injectNavigator(instance, navigatorProvider.get());
    injectWebviewInitializer(instance, webviewInitializerProvider.get());
  }

  public static void injectNavigator(RecaptchaFragment instance, IBaseBackNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectWebviewInitializer(RecaptchaFragment instance,
      IWebviewInitializer webviewInitializer) {
    instance.webviewInitializer = webviewInitializer;
  }
}
