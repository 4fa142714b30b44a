/*
 * Builds PublicProfileExecutor from an IPublicProfileNavigator and an IOrgChartEventBus. Both
 * providers are kept from construction and resolved on every get, the navigator first, so each get
 * produces a new executor.
 */
package com.torleno.islearn.feature_public_profile_impl.presentation.profile;

import com.torleno.islearn.feature_org_chart_api.IOrgChartEventBus;
import com.torleno.islearn.feature_public_profile_impl.navigation.IPublicProfileNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicProfileExecutor_Factory implements Factory<PublicProfileExecutor> {
  private final Provider<IPublicProfileNavigator> navigatorProvider;

  private final Provider<IOrgChartEventBus> eventBusProvider;

  public PublicProfileExecutor_Factory(Provider<IPublicProfileNavigator> navigatorProvider, Provider<IOrgChartEventBus> eventBusProvider) {
    this.navigatorProvider = navigatorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PublicProfileExecutor get() {
    return newInstance(navigatorProvider.get(), eventBusProvider.get());
  }

  public static PublicProfileExecutor_Factory create(Provider<IPublicProfileNavigator> navigatorProvider, Provider<IOrgChartEventBus> eventBusProvider) {
    return new PublicProfileExecutor_Factory(navigatorProvider, eventBusProvider);
  }

  /**
   * Calls the constructor with values that are already resolved, bypassing the providers; the
   * arguments go in the order the constructor takes them, navigator then event bus.
   */
  public static PublicProfileExecutor newInstance(IPublicProfileNavigator navigator, IOrgChartEventBus eventBus) {
    return new PublicProfileExecutor(navigator, eventBus);
  }
}
