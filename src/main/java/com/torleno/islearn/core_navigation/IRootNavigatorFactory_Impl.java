/*
 * Adapts RootNavigator_Factory to IRootNavigatorFactory by passing the activity adapter through to
 * build a RootNavigator. create and createFactoryProvider each hold one new adapter in an
 * InstanceFactory and return it as a javax.inject or a dagger.internal Provider.
 */
package com.torleno.islearn.core_navigation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IRootNavigatorFactory_Impl implements IRootNavigatorFactory {
  private final RootNavigator_Factory delegateFactory;

  IRootNavigatorFactory_Impl(RootNavigator_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RootNavigator get(AppNavigatorActivityAdapter activity) {
    // Each call builds a new RootNavigator through the delegate.
    return delegateFactory.get(activity);
  }

  public static Provider<IRootNavigatorFactory> create(RootNavigator_Factory delegateFactory) {
    return InstanceFactory.create(new IRootNavigatorFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<IRootNavigatorFactory> createFactoryProvider(
      RootNavigator_Factory delegateFactory) {
    return InstanceFactory.create(new IRootNavigatorFactory_Impl(delegateFactory));
  }
}
