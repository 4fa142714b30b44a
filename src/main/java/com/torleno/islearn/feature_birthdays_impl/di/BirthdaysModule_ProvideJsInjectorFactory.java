/*
 * Provides a JsInjector that BirthdaysModule builds around a WebPageLoader; the loader is resolved
 * from its Provider inside get, so it is obtained only when an injector is requested.
 */
package com.torleno.islearn.feature_birthdays_impl.di;

import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreremote.web.WebPageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BirthdaysModule_ProvideJsInjectorFactory implements Factory<JsInjector> {
  private final BirthdaysModule module;

  private final Provider<WebPageLoader> webPageLoaderProvider;

  public BirthdaysModule_ProvideJsInjectorFactory(BirthdaysModule module, Provider<WebPageLoader> webPageLoaderProvider) {
    this.module = module;
    this.webPageLoaderProvider = webPageLoaderProvider;
  }

  @Override
  public JsInjector get() {
    return provideJsInjector(module, webPageLoaderProvider.get());
  }

  public static BirthdaysModule_ProvideJsInjectorFactory create(BirthdaysModule module, Provider<WebPageLoader> webPageLoaderProvider) {
    return new BirthdaysModule_ProvideJsInjectorFactory(module, webPageLoaderProvider);
  }

  public static JsInjector provideJsInjector(BirthdaysModule instance, WebPageLoader webPageLoader) {
    // The loader is handed to the module as is; a null injector from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideJsInjector(webPageLoader));
  }
}
