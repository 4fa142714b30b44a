/*
 * Produces SupervisorRequestsNavigator objects from a single RootNavigatorProvider. get() resolves
 * the stored Provider and passes the result to newInstance, which calls the constructor.
 */
package com.torleno.islearn.navigation.navigators;

import com.torleno.islearn.core_navigation.RootNavigatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupervisorRequestsNavigator_Factory implements Factory<SupervisorRequestsNavigator> {
  private final Provider<RootNavigatorProvider> navigatorProvider;

  public SupervisorRequestsNavigator_Factory(Provider<RootNavigatorProvider> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SupervisorRequestsNavigator get() {
    // Not cached: repeated calls give distinct navigators, which may still share one root provider
    // if the Provider returns the same object.
    return newInstance(navigatorProvider.get());
  }

  public static SupervisorRequestsNavigator_Factory create(
      Provider<RootNavigatorProvider> navigatorProvider) {
    return new SupervisorRequestsNavigator_Factory(navigatorProvider);
  }

  public static SupervisorRequestsNavigator newInstance(RootNavigatorProvider navigatorProvider) {
    return new SupervisorRequestsNavigator(navigatorProvider);
  }
}
