/*
 * Each get call builds a separate LearnerSessionListUpdater with no dependencies, through one
 * shared factory made lazily. The code that calls update and the learner store only exchange
 * signals when they hold the same instance, so they rely on the scope in use to cache it.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner;

import dagger.internal.Factory;

public final class LearnerSessionListUpdater_Factory implements Factory<LearnerSessionListUpdater> {
  @Override
  public LearnerSessionListUpdater get() {
    return newInstance();
  }

  public static LearnerSessionListUpdater_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LearnerSessionListUpdater newInstance() {
    return new LearnerSessionListUpdater();
  }

  private static final class InstanceHolder {
    private static final LearnerSessionListUpdater_Factory INSTANCE = new LearnerSessionListUpdater_Factory();
  }
}
