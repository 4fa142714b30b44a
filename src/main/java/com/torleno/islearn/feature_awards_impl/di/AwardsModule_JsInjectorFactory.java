/*
 * Dagger factory for JsInjector, which AwardsModule.jsInjector() builds from a WebPageLoader. The
 * loader comes from a Provider read on each get(), while the static jsInjector helper takes a
 * loader directly for callers that already have one.
 */
package com.torleno.islearn.feature_awards_impl.di;

import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreremote.web.WebPageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AwardsModule_JsInjectorFactory implements Factory<JsInjector> {
  private final AwardsModule module;

  private final Provider<WebPageLoader> webPageLoaderProvider;

  public AwardsModule_JsInjectorFactory(AwardsModule module,
      Provider<WebPageLoader> webPageLoaderProvider) {
    this.module = module;
    this.webPageLoaderProvider = webPageLoaderProvider;
  }

  @Override
  public JsInjector get() {
    return jsInjector(module, webPageLoaderProvider.get());
  }

  public static AwardsModule_JsInjectorFactory create(AwardsModule module,
      Provider<WebPageLoader> webPageLoaderProvider) {
    return new AwardsModule_JsInjectorFactory(module, webPageLoaderProvider);
  }

  public static JsInjector jsInjector(AwardsModule instance, WebPageLoader webPageLoader) {
    // A null injector from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.jsInjector(webPageLoader));
  }
}
