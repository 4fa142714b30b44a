/*
 * Supplies JsInjector built by the module from a WebPageLoader that itself comes from a provider,
 * so the injector is tied to whichever loader the component supplies.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.di;

import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreremote.web.WebPageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnTheJobTrainingModule_ProvideJsInjectorFactory implements Factory<JsInjector> {
  private final OnTheJobTrainingModule module;

  private final Provider<WebPageLoader> webPageLoaderProvider;

  public OnTheJobTrainingModule_ProvideJsInjectorFactory(OnTheJobTrainingModule module, Provider<WebPageLoader> webPageLoaderProvider) {
    this.module = module;
    this.webPageLoaderProvider = webPageLoaderProvider;
  }

  @Override
  public JsInjector get() {
    // A WebPageLoader is requested on each get; whether it is the same loader each time depends on
    // how the component supplies it.
    return provideJsInjector(module, webPageLoaderProvider.get());
  }

  public static OnTheJobTrainingModule_ProvideJsInjectorFactory create(OnTheJobTrainingModule module, Provider<WebPageLoader> webPageLoaderProvider) {
    return new OnTheJobTrainingModule_ProvideJsInjectorFactory(module, webPageLoaderProvider);
  }

  public static JsInjector provideJsInjector(OnTheJobTrainingModule instance, WebPageLoader webPageLoader) {
    // A null injector from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideJsInjector(webPageLoader));
  }
}
