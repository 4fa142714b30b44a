/*
 * Supplies the DashboardState from the module's provideState on each get(). This class stores
 * nothing, so whether screens share one state depends on the module and on the scoping around this
 * factory.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.di;

import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.DashboardState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnTheJobTrainingDashboardModule_ProvideStateFactory implements Factory<DashboardState> {
  private final OnTheJobTrainingDashboardModule module;

  public OnTheJobTrainingDashboardModule_ProvideStateFactory(OnTheJobTrainingDashboardModule module) {
    this.module = module;
  }

  @Override
  public DashboardState get() {
    return provideState(module);
  }

  public static OnTheJobTrainingDashboardModule_ProvideStateFactory create(OnTheJobTrainingDashboardModule module) {
    return new OnTheJobTrainingDashboardModule_ProvideStateFactory(module);
  }

  public static DashboardState provideState(OnTheJobTrainingDashboardModule instance) {
    // checkNotNullFromProvides throws NullPointerException when provideState returns null, so no
    // consumer ever receives a null state.
    return Preconditions.checkNotNullFromProvides(instance.provideState());
  }
}
