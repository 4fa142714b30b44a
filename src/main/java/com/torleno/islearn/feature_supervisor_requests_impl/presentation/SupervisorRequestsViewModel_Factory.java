/*
 * Builds SupervisorRequestsViewModel for Dagger from a Provider of ISupervisorRequestsNavigator.
 * create() only wraps the Provider. Each get() resolves the navigator and constructs a new view
 * model, and newInstance does so from a navigator already in hand.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation;

import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupervisorRequestsViewModel_Factory implements Factory<SupervisorRequestsViewModel> {
  private final Provider<ISupervisorRequestsNavigator> navigatorProvider;

  public SupervisorRequestsViewModel_Factory(Provider<ISupervisorRequestsNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SupervisorRequestsViewModel get() {
    // Nothing here caches the view model; every call constructs another.
    return newInstance(navigatorProvider.get());
  }

  public static SupervisorRequestsViewModel_Factory create(Provider<ISupervisorRequestsNavigator> navigatorProvider) {
    return new SupervisorRequestsViewModel_Factory(navigatorProvider);
  }

  public static SupervisorRequestsViewModel newInstance(ISupervisorRequestsNavigator navigator) {
    return new SupervisorRequestsViewModel(navigator);
  }
}
