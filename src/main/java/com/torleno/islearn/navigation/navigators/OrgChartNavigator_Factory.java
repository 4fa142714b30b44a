/*
 * Makes OrgChartNavigator objects from one RootNavigatorProvider, resolved lazily through the
 * stored Provider whenever get() is called.
 */
package com.torleno.islearn.navigation.navigators;

import com.torleno.islearn.core_navigation.RootNavigatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrgChartNavigator_Factory implements Factory<OrgChartNavigator> {
  private final Provider<RootNavigatorProvider> navigatorProvider;

  public OrgChartNavigator_Factory(Provider<RootNavigatorProvider> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public OrgChartNavigator get() {
    return newInstance(navigatorProvider.get());
  }

  /**
   * create only stores the provider in a new factory and resolves nothing.
   */
  public static OrgChartNavigator_Factory create(Provider<RootNavigatorProvider> navigatorProvider) {
    return new OrgChartNavigator_Factory(navigatorProvider);
  }

  public static OrgChartNavigator newInstance(RootNavigatorProvider navigatorProvider) {
    // Can be called directly with a resolved root provider, skipping the Provider indirection.
    return new OrgChartNavigator(navigatorProvider);
  }
}
