/*
 * Produces EmployeeAppraisalNavigator objects from one RootNavigatorProvider. get() resolves the
 * stored provider and delegates construction to the static newInstance, which also accepts an
 * already resolved dependency.
 */
package com.torleno.islearn.navigation.navigators;

import com.torleno.islearn.core_navigation.RootNavigatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeAppraisalNavigator_Factory implements Factory<EmployeeAppraisalNavigator> {
  private final Provider<RootNavigatorProvider> navigatorProvider;

  public EmployeeAppraisalNavigator_Factory(Provider<RootNavigatorProvider> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public EmployeeAppraisalNavigator get() {
    // The factory keeps no instance, so repeated calls give distinct navigators that may share one
    // root navigator provider.
    return newInstance(navigatorProvider.get());
  }

  public static EmployeeAppraisalNavigator_Factory create(
      Provider<RootNavigatorProvider> navigatorProvider) {
    return new EmployeeAppraisalNavigator_Factory(navigatorProvider);
  }

  public static EmployeeAppraisalNavigator newInstance(RootNavigatorProvider navigatorProvider) {
    return new EmployeeAppraisalNavigator(navigatorProvider);
  }
}
