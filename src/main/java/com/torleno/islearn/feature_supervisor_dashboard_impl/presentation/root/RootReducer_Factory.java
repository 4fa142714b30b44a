/*
 * Builds RootReducer for Dagger from a provider of the breadcrumb string mapper. get() asks for a
 * mapper on every call and passes it to newInstance. create wraps the provider in a new factory,
 * and newInstance builds a reducer from a mapper already at hand.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.root;

import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.BreadCrumbsStringMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootReducer_Factory implements Factory<RootReducer> {
  private final Provider<BreadCrumbsStringMapper> breadCrumbsStringMapperProvider;

  public RootReducer_Factory(Provider<BreadCrumbsStringMapper> breadCrumbsStringMapperProvider) {
    this.breadCrumbsStringMapperProvider = breadCrumbsStringMapperProvider;
  }

  @Override
  public RootReducer get() {
    return newInstance(breadCrumbsStringMapperProvider.get());
  }

  public static RootReducer_Factory create(Provider<BreadCrumbsStringMapper> breadCrumbsStringMapperProvider) {
    return new RootReducer_Factory(breadCrumbsStringMapperProvider);
  }

  public static RootReducer newInstance(BreadCrumbsStringMapper breadCrumbsStringMapper) {
    return new RootReducer(breadCrumbsStringMapper);
  }
}
