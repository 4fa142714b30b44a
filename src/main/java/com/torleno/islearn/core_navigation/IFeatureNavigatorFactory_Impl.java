/*
 * Adapts FeatureNavigator_Factory to IFeatureNavigatorFactory, so callers pass a fragment adapter
 * and get a FeatureNavigator. Both static methods wrap one new adapter in InstanceFactory, so the
 * returned provider keeps returning that same object; they differ only in the declared Provider
 * type.
 */
package com.torleno.islearn.core_navigation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IFeatureNavigatorFactory_Impl implements IFeatureNavigatorFactory {
  private final FeatureNavigator_Factory delegateFactory;

  IFeatureNavigatorFactory_Impl(FeatureNavigator_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FeatureNavigator get(AppNavigatorFragmentAdapter activity) {
    return delegateFactory.get(activity);
  }

  public static Provider<IFeatureNavigatorFactory> create(FeatureNavigator_Factory delegateFactory) {
    return InstanceFactory.create(new IFeatureNavigatorFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<IFeatureNavigatorFactory> createFactoryProvider(
      FeatureNavigator_Factory delegateFactory) {
    return InstanceFactory.create(new IFeatureNavigatorFactory_Impl(delegateFactory));
  }
}
