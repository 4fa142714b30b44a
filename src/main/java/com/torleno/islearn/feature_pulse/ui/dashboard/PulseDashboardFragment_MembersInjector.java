/*
 * Fills PulseDashboardFragment's three @Inject fields for Dagger. The constructor stores one
 * provider per field. injectMembers takes a value from each provider and assigns it through the
 * static inject methods: the webview initializer first, then the empty-list image toggle, then the
 * JsInjector. The fields are lateinit, so reading any of them before injectMembers has run on the
 * fragment throws.
 */
package com.torleno.islearn.feature_pulse.ui.dashboard;

import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreutils.webview.IWebviewInitializer;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PulseDashboardFragment_MembersInjector implements MembersInjector<PulseDashboardFragment> {
  private final Provider<IWebviewInitializer> webviewInitializerProvider;

  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<JsInjector> jsInjectorProvider;

  public PulseDashboardFragment_MembersInjector(Provider<IWebviewInitializer> webviewInitializerProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<JsInjector> jsInjectorProvider) {
    this.webviewInitializerProvider = webviewInitializerProvider;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.jsInjectorProvider = jsInjectorProvider;
  }

  public static MembersInjector<PulseDashboardFragment> create(Provider<IWebviewInitializer> webviewInitializerProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<JsInjector> jsInjectorProvider) {
    return new PulseDashboardFragment_MembersInjector(webviewInitializerProvider, emptyListImageFeatureToggleProvider, jsInjectorProvider);
  }

  @Override
  public void injectMembers(PulseDashboardFragment instance) {
    // Each injection takes a new value from its provider, so whether two fragments share a
    // JsInjector depends on that provider's scope.
    injectWebviewInitializer(instance, webviewInitializerProvider.get());
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
    injectJsInjector(instance, jsInjectorProvider.get());
  }

  public static void injectWebviewInitializer(PulseDashboardFragment instance, IWebviewInitializer webviewInitializer) {
    // Static, so the component can set the field with a value it already holds, skipping the
    // provider.
    instance.webviewInitializer = webviewInitializer;
  }

  public static void injectEmptyListImageFeatureToggle(PulseDashboardFragment instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }

  public static void injectJsInjector(PulseDashboardFragment instance, JsInjector jsInjector) {
    instance.jsInjector = jsInjector;
  }
}
