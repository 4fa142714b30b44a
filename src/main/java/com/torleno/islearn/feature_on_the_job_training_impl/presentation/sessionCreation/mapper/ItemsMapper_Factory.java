/*
 * Supplies ItemsMapper for injection. The mapper needs no dependencies, so one shared factory,
 * created by the holder class on first use, serves every caller, and each get builds a new mapper.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.mapper;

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

  private static final class InstanceHolder {
    private static final ItemsMapper_Factory INSTANCE = new ItemsMapper_Factory();
  }
}
