/*
 * Supplies a LearnerSessionsState from the module's provideLearnerState on every get(). Because
 * this factory caches nothing, objects that must see one shared state rely on the scoping around
 * it.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.di;

import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner.LearnerSessionsState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnTheJobTrainingDashboardModule_ProvideLearnerStateFactory implements Factory<LearnerSessionsState> {
  private final OnTheJobTrainingDashboardModule module;

  public OnTheJobTrainingDashboardModule_ProvideLearnerStateFactory(OnTheJobTrainingDashboardModule module) {
    this.module = module;
  }

  @Override
  public LearnerSessionsState get() {
    return provideLearnerState(module);
  }

  public static OnTheJobTrainingDashboardModule_ProvideLearnerStateFactory create(OnTheJobTrainingDashboardModule module) {
    return new OnTheJobTrainingDashboardModule_ProvideLearnerStateFactory(module);
  }

  public static LearnerSessionsState provideLearnerState(OnTheJobTrainingDashboardModule instance) {
    // checkNotNullFromProvides turns a null state into a NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(instance.provideLearnerState());
  }
}
