/*
 * Sets PulseSurveyFragment's three @Inject fields for Dagger, keeping one provider per field.
 * injectMembers asks each provider once and writes the value through the matching static method,
 * in the order webview initializer, empty-list image toggle, JsInjector. The fields are lateinit,
 * so injectMembers must run on the fragment before it touches any of them.
 */
package com.torleno.islearn.feature_pulse.ui.survey;

import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreutils.webview.IWebviewInitializer;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PulseSurveyFragment_MembersInjector implements MembersInjector<PulseSurveyFragment> {
  private final Provider<IWebviewInitializer> webviewInitializerProvider;

  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<JsInjector> jsInjectorProvider;

  public PulseSurveyFragment_MembersInjector(Provider<IWebviewInitializer> webviewInitializerProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<JsInjector> jsInjectorProvider) {
    this.webviewInitializerProvider = webviewInitializerProvider;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.jsInjectorProvider = jsInjectorProvider;
  }

  public static MembersInjector<PulseSurveyFragment> create(Provider<IWebviewInitializer> webviewInitializerProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<JsInjector> jsInjectorProvider) {
    return new PulseSurveyFragment_MembersInjector(webviewInitializerProvider, emptyListImageFeatureToggleProvider, jsInjectorProvider);
  }

  @Override
  public void injectMembers(PulseSurveyFragment instance) {
    // Values are taken fresh on each injection, so a new fragment gets a new JsInjector unless its
    // provider is scoped.
    injectWebviewInitializer(instance, webviewInitializerProvider.get());
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
    injectJsInjector(instance, jsInjectorProvider.get());
  }

  public static void injectWebviewInitializer(PulseSurveyFragment instance, IWebviewInitializer webviewInitializer) {
    // Public and static, so a component already holding a value can set the field without the
    // provider.
    instance.webviewInitializer = webviewInitializer;
  }

  public static void injectEmptyListImageFeatureToggle(PulseSurveyFragment instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }

  public static void injectJsInjector(PulseSurveyFragment instance, JsInjector jsInjector) {
    instance.jsInjector = jsInjector;
  }
}
