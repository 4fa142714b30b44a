/*
 * Dagger factory for FilterIdsFactory, which needs no arguments. create always returns the one
 * factory held in InstanceHolder, while get and newInstance build a new FilterIdsFactory on every
 * call.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.factory;

import dagger.internal.Factory;

public final class FilterIdsFactory_Factory implements Factory<FilterIdsFactory> {
  @Override
  public FilterIdsFactory get() {
    return newInstance();
  }

  public static FilterIdsFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterIdsFactory newInstance() {
    return new FilterIdsFactory();
  }

  private static final class InstanceHolder {
    private static final FilterIdsFactory_Factory INSTANCE = new FilterIdsFactory_Factory();
  }
}
