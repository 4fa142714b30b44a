/*
 * Produces JsInjector through RemarkModule. get fetches a WebPageLoader from the provider given to
 * create and passes it to the module method, which wraps it in a new injector on each call.
 */
package com.torleno.islearn.feature_remark.di;

import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreremote.web.WebPageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemarkModule_JsInjectorFactory implements Factory<JsInjector> {
  private final RemarkModule module;

  private final Provider<WebPageLoader> webPageLoaderProvider;

  public RemarkModule_JsInjectorFactory(RemarkModule module, Provider<WebPageLoader> webPageLoaderProvider) {
    this.module = module;
    this.webPageLoaderProvider = webPageLoaderProvider;
  }

  @Override
  public JsInjector get() {
    return jsInjector(module, webPageLoaderProvider.get());
  }

  public static RemarkModule_JsInjectorFactory create(RemarkModule module, Provider<WebPageLoader> webPageLoaderProvider) {
    return new RemarkModule_JsInjectorFactory(module, webPageLoaderProvider);
  }

  public static JsInjector jsInjector(RemarkModule instance, WebPageLoader webPageLoader) {
    // A null from the module method ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.jsInjector(webPageLoader));
  }
}
