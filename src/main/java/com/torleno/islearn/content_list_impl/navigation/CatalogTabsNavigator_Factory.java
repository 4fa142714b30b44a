/*
 * Supplies CatalogTabsNavigator, which takes no dependencies; create shares one factory object,
 * yet get builds a new navigator on every call.
 */
package com.torleno.islearn.content_list_impl.navigation;

import dagger.internal.Factory;

public final class CatalogTabsNavigator_Factory implements Factory<CatalogTabsNavigator> {
  @Override
  public CatalogTabsNavigator get() {
    return newInstance();
  }

  public static CatalogTabsNavigator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CatalogTabsNavigator newInstance() {
    return new CatalogTabsNavigator();
  }

  /**
   * INSTANCE is built when create first reads it, and class initialization runs only once.
   */
  private static final class InstanceHolder {
    private static final CatalogTabsNavigator_Factory INSTANCE = new CatalogTabsNavigator_Factory();
  }
}
