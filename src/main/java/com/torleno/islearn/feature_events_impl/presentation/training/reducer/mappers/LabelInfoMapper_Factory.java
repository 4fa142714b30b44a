/*
 * Dagger factory for the argument-free LabelInfoMapper. get builds a new mapper each time, and
 * create returns one shared factory from a holder class that loads on first access.
 */
package com.torleno.islearn.feature_events_impl.presentation.training.reducer.mappers;

import dagger.internal.Factory;

public final class LabelInfoMapper_Factory implements Factory<LabelInfoMapper> {
  @Override
  public LabelInfoMapper get() {
    return newInstance();
  }

  public static LabelInfoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LabelInfoMapper newInstance() {
    return new LabelInfoMapper();
  }

  private static final class InstanceHolder {
    private static final LabelInfoMapper_Factory INSTANCE = new LabelInfoMapper_Factory();
  }
}
