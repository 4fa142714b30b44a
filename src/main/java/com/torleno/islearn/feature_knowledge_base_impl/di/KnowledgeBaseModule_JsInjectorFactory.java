/*
 * Supplies a JsInjector to Dagger by handing a WebPageLoader to the module's jsInjector. get
 * resolves the loader from webPageLoaderProvider at call time, so building this factory does not
 * build a loader.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di;

import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreremote.web.WebPageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeBaseModule_JsInjectorFactory implements Factory<JsInjector> {
  private final KnowledgeBaseModule module;

  private final Provider<WebPageLoader> webPageLoaderProvider;

  public KnowledgeBaseModule_JsInjectorFactory(KnowledgeBaseModule module, Provider<WebPageLoader> webPageLoaderProvider) {
    this.module = module;
    this.webPageLoaderProvider = webPageLoaderProvider;
  }

  @Override
  public JsInjector get() {
    // Each call resolves the loader and asks the module anew; nothing is kept between calls here.
    return jsInjector(module, webPageLoaderProvider.get());
  }

  public static KnowledgeBaseModule_JsInjectorFactory create(KnowledgeBaseModule module, Provider<WebPageLoader> webPageLoaderProvider) {
    return new KnowledgeBaseModule_JsInjectorFactory(module, webPageLoaderProvider);
  }

  public static JsInjector jsInjector(KnowledgeBaseModule instance, WebPageLoader webPageLoader) {
    // A null JsInjector from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.jsInjector(webPageLoader));
  }
}
