/*
 * Builds FeatureNavigator objects from a LocalCiceroneStorage taken from an injected provider and
 * a fragment adapter passed in at call time. It has no no-argument get, so it is not a Factory,
 * and IFeatureNavigatorFactory_Impl wraps it for callers.
 */
package com.torleno.islearn.core_navigation;

import javax.inject.Provider;

public final class FeatureNavigator_Factory {
  private final Provider<LocalCiceroneStorage> storageProvider;

  public FeatureNavigator_Factory(Provider<LocalCiceroneStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public FeatureNavigator get(AppNavigatorFragmentAdapter activity) {
    return newInstance(storageProvider.get(), activity);
  }

  public static FeatureNavigator_Factory create(Provider<LocalCiceroneStorage> storageProvider) {
    return new FeatureNavigator_Factory(storageProvider);
  }

  public static FeatureNavigator newInstance(LocalCiceroneStorage storage,
      AppNavigatorFragmentAdapter activity) {
    return new FeatureNavigator(storage, activity);
  }
}
