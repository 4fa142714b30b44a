/*
 * Dagger factory for SessionInfoUpdater: create returns one shared factory, since there are no
 * dependencies, while get and newInstance build a new updater on each call, so keeping one updater
 * per feature depends on the scope that stores it.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionView;

import dagger.internal.Factory;

public final class SessionInfoUpdater_Factory implements Factory<SessionInfoUpdater> {
  @Override
  public SessionInfoUpdater get() {
    return newInstance();
  }

  public static SessionInfoUpdater_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionInfoUpdater newInstance() {
    return new SessionInfoUpdater();
  }

  private static final class InstanceHolder {
    private static final SessionInfoUpdater_Factory INSTANCE = new SessionInfoUpdater_Factory();
  }
}
