/*
 * Supplies Dagger with the JsInjector that IPulseModule builds from a WebPageLoader. create()
 * wraps the module and the loader's provider, and each get() fetches a loader and calls the module
 * again.
 */
package com.torleno.islearn.feature_pulse.di;

import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreremote.web.WebPageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IPulseModule_ProvideJsInjectorFactory implements Factory<JsInjector> {
  private final IPulseModule module;

  private final Provider<WebPageLoader> webPageLoaderProvider;

  public IPulseModule_ProvideJsInjectorFactory(IPulseModule module, Provider<WebPageLoader> webPageLoaderProvider) {
    this.module = module;
    this.webPageLoaderProvider = webPageLoaderProvider;
  }

  @Override
  public JsInjector get() {
    return provideJsInjector(module, webPageLoaderProvider.get());
  }

  public static IPulseModule_ProvideJsInjectorFactory create(IPulseModule module, Provider<WebPageLoader> webPageLoaderProvider) {
    return new IPulseModule_ProvideJsInjectorFactory(module, webPageLoaderProvider);
  }

  public static JsInjector provideJsInjector(IPulseModule instance, WebPageLoader webPageLoader) {
    // checkNotNullFromProvides throws if the module returns null, so a null injector is never
    // handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideJsInjector(webPageLoader));
  }
}
