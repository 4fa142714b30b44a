/*
 * Dagger factory that hands out the LearnerState made by
 * SupervisorDashboardModule.provideLearnerState; it keeps no instance of its own, so each get()
 * asks the module again.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.di;

import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner.LearnerState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupervisorDashboardModule_ProvideLearnerStateFactory implements Factory<LearnerState> {
  private final SupervisorDashboardModule module;

  public SupervisorDashboardModule_ProvideLearnerStateFactory(SupervisorDashboardModule module) {
    this.module = module;
  }

  @Override
  public LearnerState get() {
    return provideLearnerState(module);
  }

  public static SupervisorDashboardModule_ProvideLearnerStateFactory create(SupervisorDashboardModule module) {
    return new SupervisorDashboardModule_ProvideLearnerStateFactory(module);
  }

  public static LearnerState provideLearnerState(SupervisorDashboardModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null state.
    return Preconditions.checkNotNullFromProvides(instance.provideLearnerState());
  }
}
