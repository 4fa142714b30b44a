/*
 * Fills the three @Inject fields of RemarkTestPlayerFragment, which is built with a no-argument
 * constructor, from one provider each. injectMembers asks every provider on each call and passes
 * each value to a static setter that writes the lateinit field directly, so those fields must stay
 * visible to this package. All three must be set before onViewCreated, which uses the WebView
 * initializer and the JS injector and, through the screen-type render, the toggle.
 */
package com.torleno.islearn.feature_remark.ui.player;

import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreutils.webview.IWebviewInitializer;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemarkTestPlayerFragment_MembersInjector implements MembersInjector<RemarkTestPlayerFragment> {
  private final Provider<IWebviewInitializer> webviewInitializerProvider;

  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<JsInjector> jsInjectorProvider;

  public RemarkTestPlayerFragment_MembersInjector(Provider<IWebviewInitializer> webviewInitializerProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<JsInjector> jsInjectorProvider) {
    this.webviewInitializerProvider = webviewInitializerProvider;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.jsInjectorProvider = jsInjectorProvider;
  }

  /**
   * create only stores the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<RemarkTestPlayerFragment> create(Provider<IWebviewInitializer> webviewInitializerProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<JsInjector> jsInjectorProvider) {
    return new RemarkTestPlayerFragment_MembersInjector(webviewInitializerProvider, emptyListImageFeatureToggleProvider, jsInjectorProvider);
  }

  @Override
  public void injectMembers(RemarkTestPlayerFragment instance) {
    // Each get is made anew on every call; whether it returns a fresh object or a shared one
    // depends on how that provider was built, since this class caches nothing.
    injectWebviewInitializer(instance, webviewInitializerProvider.get());
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
    injectJsInjector(instance, jsInjectorProvider.get());
  }

  public static void injectWebviewInitializer(RemarkTestPlayerFragment instance, IWebviewInitializer webviewInitializer) {
    instance.webviewInitializer = webviewInitializer;
  }

  public static void injectEmptyListImageFeatureToggle(RemarkTestPlayerFragment instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }

  public static void injectJsInjector(RemarkTestPlayerFragment instance, JsInjector jsInjector) {
    instance.jsInjector = jsInjector;
  }
}
