/*
 * Supplies SessionInfoStateMapper for injection. It has no dependencies, so one factory, created
 * by the holder class on first use, is shared by every caller, and each get builds a new mapper.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo;

import dagger.internal.Factory;

public final class SessionInfoStateMapper_Factory implements Factory<SessionInfoStateMapper> {
  @Override
  public SessionInfoStateMapper get() {
    return newInstance();
  }

  public static SessionInfoStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionInfoStateMapper newInstance() {
    return new SessionInfoStateMapper();
  }

  private static final class InstanceHolder {
    private static final SessionInfoStateMapper_Factory INSTANCE = new SessionInfoStateMapper_Factory();
  }
}
