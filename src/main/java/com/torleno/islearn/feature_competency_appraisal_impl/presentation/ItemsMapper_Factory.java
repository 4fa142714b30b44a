/*
 * Supplies ItemsMapper instances to Dagger; create returns one shared factory, and every get
 * builds a fresh mapper with no dependencies.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.presentation;

import dagger.internal.Factory;

public final class ItemsMapper_Factory implements Factory<ItemsMapper> {
  @Override
  public ItemsMapper get() {
    return newInstance();
  }

  public static ItemsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ItemsMapper newInstance() {
    return new ItemsMapper();
  }

  /**
   * Built once, on first use of create.
   */
  private static final class InstanceHolder {
    private static final ItemsMapper_Factory INSTANCE = new ItemsMapper_Factory();
  }
}
