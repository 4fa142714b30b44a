/*
 * Adapts AppLauncher_Factory to IAppLauncherFactory by forwarding each get(ActivityData) call to
 * it. Both static methods wrap one new adapter in an InstanceFactory, so that Provider returns the
 * same adapter on every get.
 */
package com.torleno.islearn.domain;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IAppLauncherFactory_Impl implements IAppLauncherFactory {
  private final AppLauncher_Factory delegateFactory;

  /**
   * Package-private, so code in other packages obtains the adapter through create or
   * createFactoryProvider.
   */
  IAppLauncherFactory_Impl(AppLauncher_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AppLauncher get(ActivityData activityInfo) {
    return delegateFactory.get(activityInfo);
  }

  public static Provider<IAppLauncherFactory> create(AppLauncher_Factory delegateFactory) {
    return InstanceFactory.create(new IAppLauncherFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<IAppLauncherFactory> createFactoryProvider(
      AppLauncher_Factory delegateFactory) {
    return InstanceFactory.create(new IAppLauncherFactory_Impl(delegateFactory));
  }
}
