/*
 * Dagger factory for AppUpdateFeatureHandlerProvider. Unlike the other factories, get() passes the
 * two Provider objects themselves rather than their values, so neither handler is built here;
 * AppUpdateFeatureHandlerProvider.get() later creates only the one that the build type selects.
 */
package com.torleno.islearn.feature_app_update.presentation.feature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateFeatureHandlerProvider_Factory implements Factory<AppUpdateFeatureHandlerProvider> {
  private final Provider<DebugAppUpdateFeatureHandler> debugHandlerProvider;

  private final Provider<AppUpdateFeatureHandler> handlerProvider;

  public AppUpdateFeatureHandlerProvider_Factory(
      Provider<DebugAppUpdateFeatureHandler> debugHandlerProvider,
      Provider<AppUpdateFeatureHandler> handlerProvider) {
    this.debugHandlerProvider = debugHandlerProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public AppUpdateFeatureHandlerProvider get() {
    // Calling get() on these providers here would build both handlers, including the store one in
    // a debug build.
    return newInstance(debugHandlerProvider, handlerProvider);
  }

  public static AppUpdateFeatureHandlerProvider_Factory create(
      Provider<DebugAppUpdateFeatureHandler> debugHandlerProvider,
      Provider<AppUpdateFeatureHandler> handlerProvider) {
    return new AppUpdateFeatureHandlerProvider_Factory(debugHandlerProvider, handlerProvider);
  }

  public static AppUpdateFeatureHandlerProvider newInstance(
      Provider<DebugAppUpdateFeatureHandler> debugHandler,
      Provider<AppUpdateFeatureHandler> handler) {
    return new AppUpdateFeatureHandlerProvider(debugHandler, handler);
  }
}
