/*
 * Supplies RootNavigatorProvider objects built around a LocalCiceroneStorage drawn from an
 * injected provider at get time. Whether that storage is shared depends on the provider's scoping;
 * DaggerICoreNavigationComponent wraps it in DoubleCheck.
 */
package com.torleno.islearn.core_navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootNavigatorProvider_Factory implements Factory<RootNavigatorProvider> {
  private final Provider<LocalCiceroneStorage> storageProvider;

  public RootNavigatorProvider_Factory(Provider<LocalCiceroneStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public RootNavigatorProvider get() {
    return newInstance(storageProvider.get());
  }

  public static RootNavigatorProvider_Factory create(
      Provider<LocalCiceroneStorage> storageProvider) {
    return new RootNavigatorProvider_Factory(storageProvider);
  }

  public static RootNavigatorProvider newInstance(LocalCiceroneStorage storage) {
    return new RootNavigatorProvider(storage);
  }
}
