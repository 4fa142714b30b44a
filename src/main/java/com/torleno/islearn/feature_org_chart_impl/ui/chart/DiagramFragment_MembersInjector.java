/*
 * Fills DiagramFragment's three injected fields from Dagger providers. The constructor and create
 * only keep the providers. injectMembers calls each provider's get once, in field order, and
 * passes each result to the matching static inject method. Those methods write the lateinit
 * properties' fields directly, which Kotlin exposes with the setter's visibility.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.chart;

import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreutils.webview.IWebviewInitializer;
import com.torleno.islearn.feature_public_profile_api.ui.IPublicProfileFragmentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagramFragment_MembersInjector implements MembersInjector<DiagramFragment> {
  private final Provider<IWebviewInitializer> webviewInitializerProvider;

  private final Provider<JsInjector> jsInjectorProvider;

  private final Provider<IPublicProfileFragmentProvider> publicProfileFragmentProviderProvider;

  /**
   * Nothing is resolved here; the providers are read only when injectMembers runs.
   */
  public DiagramFragment_MembersInjector(Provider<IWebviewInitializer> webviewInitializerProvider, Provider<JsInjector> jsInjectorProvider, Provider<IPublicProfileFragmentProvider> publicProfileFragmentProviderProvider) {
    this.webviewInitializerProvider = webviewInitializerProvider;
    this.jsInjectorProvider = jsInjectorProvider;
    this.publicProfileFragmentProviderProvider = publicProfileFragmentProviderProvider;
  }

  public static MembersInjector<DiagramFragment> create(Provider<IWebviewInitializer> webviewInitializerProvider, Provider<JsInjector> jsInjectorProvider, Provider<IPublicProfileFragmentProvider> publicProfileFragmentProviderProvider) {
    return new DiagramFragment_MembersInjector(webviewInitializerProvider, jsInjectorProvider, publicProfileFragmentProviderProvider);
  }

  @Override
  public void injectMembers(DiagramFragment instance) {
    // A provider that throws stops the remaining calls, leaving the later fields unset.
    injectWebviewInitializer(instance, webviewInitializerProvider.get());
    injectJsInjector(instance, jsInjectorProvider.get());
    injectPublicProfileFragmentProvider(instance, publicProfileFragmentProviderProvider.get());
  }

  /**
   * Being static, it sets this one field without touching the other providers.
   */
  public static void injectWebviewInitializer(DiagramFragment instance, IWebviewInitializer webviewInitializer) {
    instance.webviewInitializer = webviewInitializer;
  }

  public static void injectJsInjector(DiagramFragment instance, JsInjector jsInjector) {
    instance.jsInjector = jsInjector;
  }

  public static void injectPublicProfileFragmentProvider(DiagramFragment instance, IPublicProfileFragmentProvider publicProfileFragmentProvider) {
    instance.publicProfileFragmentProvider = publicProfileFragmentProvider;
  }
}
