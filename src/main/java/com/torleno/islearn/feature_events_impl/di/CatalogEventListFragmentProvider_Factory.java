/*
 * Gives Dagger a Factory for CatalogEventListFragmentProvider that builds each instance with the
 * no-argument constructor.
 */
package com.torleno.islearn.feature_events_impl.di;

import dagger.internal.Factory;

public final class CatalogEventListFragmentProvider_Factory implements Factory<CatalogEventListFragmentProvider> {
  @Override
  public CatalogEventListFragmentProvider get() {
    // Each get() builds a fresh object, and nothing is cached here.
    return newInstance();
  }

  public static CatalogEventListFragmentProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CatalogEventListFragmentProvider newInstance() {
    return new CatalogEventListFragmentProvider();
  }

  /**
   * Loaded only when create() first touches it, after which every caller gets the same stateless
   * factory.
   */
  private static final class InstanceHolder {
    private static final CatalogEventListFragmentProvider_Factory INSTANCE = new CatalogEventListFragmentProvider_Factory();
  }
}
