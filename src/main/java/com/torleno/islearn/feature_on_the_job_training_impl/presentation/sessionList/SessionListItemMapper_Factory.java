package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList;

import dagger.internal.Factory;

/**
 * Supplies SessionListItemMapper for injection. It has no dependencies, so one factory, created by
 * the holder class on first use, is shared, and each get builds a new mapper.
 */
public final class SessionListItemMapper_Factory implements Factory<SessionListItemMapper> {
  @Override
  public SessionListItemMapper get() {
    return newInstance();
  }

  public static SessionListItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionListItemMapper newInstance() {
    return new SessionListItemMapper();
  }

  private static final class InstanceHolder {
    private static final SessionListItemMapper_Factory INSTANCE = new SessionListItemMapper_Factory();
  }
}
