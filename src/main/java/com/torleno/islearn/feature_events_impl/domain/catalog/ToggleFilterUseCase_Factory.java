/*
 * Supplies ToggleFilterUseCase, which takes no dependencies. create() hands out one shared factory
 * from a lazily initialized holder, while get() builds a new use case on each call.
 */
package com.torleno.islearn.feature_events_impl.domain.catalog;

import dagger.internal.Factory;

public final class ToggleFilterUseCase_Factory implements Factory<ToggleFilterUseCase> {
  private static final class InstanceHolder {
    private static final ToggleFilterUseCase_Factory INSTANCE = new ToggleFilterUseCase_Factory();
  }

  @Override
  public ToggleFilterUseCase get() {
    return newInstance();
  }

  public static ToggleFilterUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToggleFilterUseCase newInstance() {
    return new ToggleFilterUseCase();
  }
}
