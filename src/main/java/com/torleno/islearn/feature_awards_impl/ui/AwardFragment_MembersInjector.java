/*
 * Sets three dependencies on an AwardFragment that already exists, rather than passing them to its
 * constructor. injectMembers takes one value from each stored provider and hands it to the
 * matching static inject method. Each of those methods writes straight into a field of the
 * fragment, so the fields must be reachable from this package and not final. The static inject
 * methods can also be called alone to set a single field.
 */
package com.torleno.islearn.feature_awards_impl.ui;

import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreutils.webview.IWebviewInitializer;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AwardFragment_MembersInjector implements MembersInjector<AwardFragment> {
  private final Provider<IWebviewInitializer> webviewInitializerProvider;

  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<JsInjector> jsInjectorProvider;

  public AwardFragment_MembersInjector(Provider<IWebviewInitializer> webviewInitializerProvider,
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<JsInjector> jsInjectorProvider) {
    this.webviewInitializerProvider = webviewInitializerProvider;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.jsInjectorProvider = jsInjectorProvider;
  }

  public static MembersInjector<AwardFragment> create(
      Provider<IWebviewInitializer> webviewInitializerProvider,
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<JsInjector> jsInjectorProvider) {
    return new AwardFragment_MembersInjector(webviewInitializerProvider, emptyListImageFeatureToggleProvider, jsInjectorProvider);
  }

  @Override
  public void injectMembers(AwardFragment instance) {
    // Each line fetches a new value from its provider at this point, so the providers run in field
    // order: webview initializer, then empty-list toggle, then JS injector.
    injectWebviewInitializer(instance, webviewInitializerProvider.get());
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
    injectJsInjector(instance, jsInjectorProvider.get());
  }

  public static void injectWebviewInitializer(AwardFragment instance,
      IWebviewInitializer webviewInitializer) {
    // This is a plain assignment: it overwrites whatever the field held and does not check for
    // null.
    instance.webviewInitializer = webviewInitializer;
  }

  public static void injectEmptyListImageFeatureToggle(AwardFragment instance,
      IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }

  public static void injectJsInjector(AwardFragment instance, JsInjector jsInjector) {
    instance.jsInjector = jsInjector;
  }
}
