/*
 * Dagger factory for CatalogCategoriesProvider, whose constructor takes nothing. Every get builds
 * a new provider, and create hands out one shared factory from a holder class that Java
 * initialises on first use.
 */
package com.torleno.islearn.feature_events_impl.presentation.catalog.categories;

import dagger.internal.Factory;

public final class CatalogCategoriesProvider_Factory implements Factory<CatalogCategoriesProvider> {
  @Override
  public CatalogCategoriesProvider get() {
    return newInstance();
  }

  public static CatalogCategoriesProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CatalogCategoriesProvider newInstance() {
    return new CatalogCategoriesProvider();
  }

  private static final class InstanceHolder {
    private static final CatalogCategoriesProvider_Factory INSTANCE = new CatalogCategoriesProvider_Factory();
  }
}
