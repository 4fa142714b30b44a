/*
 * Dagger factory for the mapper, which needs no dependencies: create hands out one shared factory
 * held in a lazily loaded holder class, while get and newInstance each build a new mapper.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList;

import dagger.internal.Factory;

public final class SessionListStateMapper_Factory implements Factory<SessionListStateMapper> {
  @Override
  public SessionListStateMapper get() {
    return newInstance();
  }

  public static SessionListStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionListStateMapper newInstance() {
    return new SessionListStateMapper();
  }

  private static final class InstanceHolder {
    private static final SessionListStateMapper_Factory INSTANCE = new SessionListStateMapper_Factory();
  }
}
