/*
 * Supplies CatalogEventListFilterFragmentProvider instances to Dagger through its Factory
 * interface. Each instance comes from the no-argument constructor, so there are no dependencies to
 * resolve.
 */
package com.torleno.islearn.feature_events_impl.di;

import dagger.internal.Factory;

public final class CatalogEventListFilterFragmentProvider_Factory implements Factory<CatalogEventListFilterFragmentProvider> {
  @Override
  public CatalogEventListFilterFragmentProvider get() {
    return newInstance();
  }

  public static CatalogEventListFilterFragmentProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CatalogEventListFilterFragmentProvider newInstance() {
    return new CatalogEventListFilterFragmentProvider();
  }

  /**
   * Holder class that is initialized on first access, so create() always returns one shared
   * factory, which is fine because the factory keeps no state.
   */
  private static final class InstanceHolder {
    private static final CatalogEventListFilterFragmentProvider_Factory INSTANCE = new CatalogEventListFilterFragmentProvider_Factory();
  }
}
