/*
 * Dagger factory for AttendedGroupMapper, which needs no dependencies. Each get builds a new
 * mapper, and create returns one shared factory kept in a holder class that loads on first use.
 */
package com.torleno.islearn.feature_events_impl.presentation.training.reducer.mappers;

import dagger.internal.Factory;

public final class AttendedGroupMapper_Factory implements Factory<AttendedGroupMapper> {
  @Override
  public AttendedGroupMapper get() {
    return newInstance();
  }

  public static AttendedGroupMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttendedGroupMapper newInstance() {
    return new AttendedGroupMapper();
  }

  private static final class InstanceHolder {
    private static final AttendedGroupMapper_Factory INSTANCE = new AttendedGroupMapper_Factory();
  }
}
