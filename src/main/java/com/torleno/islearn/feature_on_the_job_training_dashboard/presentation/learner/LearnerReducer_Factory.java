/*
 * Returns a new LearnerReducer on every get call. The reducer needs nothing, so all callers share
 * a single factory object that its holder class creates lazily.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner;

import dagger.internal.Factory;

public final class LearnerReducer_Factory implements Factory<LearnerReducer> {
  @Override
  public LearnerReducer get() {
    return newInstance();
  }

  public static LearnerReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LearnerReducer newInstance() {
    return new LearnerReducer();
  }

  private static final class InstanceHolder {
    private static final LearnerReducer_Factory INSTANCE = new LearnerReducer_Factory();
  }
}
