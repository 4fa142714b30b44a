/*
 * Dagger factory for MainActionButtonMapper, which takes no dependencies. A new mapper comes from
 * each get, and create returns the one factory instance kept in a holder class that Java
 * initialises on first use.
 */
package com.torleno.islearn.feature_events_impl.presentation.training.reducer.mappers;

import dagger.internal.Factory;

public final class MainActionButtonMapper_Factory implements Factory<MainActionButtonMapper> {
  @Override
  public MainActionButtonMapper get() {
    return newInstance();
  }

  public static MainActionButtonMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainActionButtonMapper newInstance() {
    return new MainActionButtonMapper();
  }

  private static final class InstanceHolder {
    private static final MainActionButtonMapper_Factory INSTANCE = new MainActionButtonMapper_Factory();
  }
}
