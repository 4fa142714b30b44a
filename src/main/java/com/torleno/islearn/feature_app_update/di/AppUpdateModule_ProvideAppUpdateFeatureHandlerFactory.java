/*
 * Supplies IAppUpdateFeatureHandler by taking an AppUpdateFeatureHandlerProvider from its provider
 * and passing it to the module's provideAppUpdateFeatureHandler method. The module decides which
 * handler comes back. This factory only forwards the argument and checks the result for null.
 */
package com.torleno.islearn.feature_app_update.di;

import com.torleno.islearn.feature_app_update.presentation.feature.AppUpdateFeatureHandlerProvider;
import com.torleno.islearn.feature_app_update.presentation.feature.IAppUpdateFeatureHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppUpdateModule_ProvideAppUpdateFeatureHandlerFactory implements Factory<IAppUpdateFeatureHandler> {
  private final AppUpdateModule module;

  private final Provider<AppUpdateFeatureHandlerProvider> providerProvider;

  public AppUpdateModule_ProvideAppUpdateFeatureHandlerFactory(AppUpdateModule module, Provider<AppUpdateFeatureHandlerProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IAppUpdateFeatureHandler get() {
    // The argument provider is read again on each get, and its result goes straight to the module
    // method.
    return provideAppUpdateFeatureHandler(module, providerProvider.get());
  }

  public static AppUpdateModule_ProvideAppUpdateFeatureHandlerFactory create(AppUpdateModule module, Provider<AppUpdateFeatureHandlerProvider> providerProvider) {
    return new AppUpdateModule_ProvideAppUpdateFeatureHandlerFactory(module, providerProvider);
  }

  public static IAppUpdateFeatureHandler provideAppUpdateFeatureHandler(AppUpdateModule instance, AppUpdateFeatureHandlerProvider provider) {
    // Dagger's null check turns a null return from the module into an exception at provision time.
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateFeatureHandler(provider));
  }
}
