/*
 * Builds RootNavigator objects from a provided LocalCiceroneStorage and an activity adapter given
 * per call. Each get fetches storage from the provider and constructs a new RootNavigator, and
 * IRootNavigatorFactory_Impl exposes this through IRootNavigatorFactory.
 */
package com.torleno.islearn.core_navigation;

import javax.inject.Provider;

public final class RootNavigator_Factory {
  private final Provider<LocalCiceroneStorage> storageProvider;

  public RootNavigator_Factory(Provider<LocalCiceroneStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public RootNavigator get(AppNavigatorActivityAdapter activity) {
    return newInstance(storageProvider.get(), activity);
  }

  public static RootNavigator_Factory create(Provider<LocalCiceroneStorage> storageProvider) {
    return new RootNavigator_Factory(storageProvider);
  }

  public static RootNavigator newInstance(LocalCiceroneStorage storage,
      AppNavigatorActivityAdapter activity) {
    return new RootNavigator(storage, activity);
  }
}
