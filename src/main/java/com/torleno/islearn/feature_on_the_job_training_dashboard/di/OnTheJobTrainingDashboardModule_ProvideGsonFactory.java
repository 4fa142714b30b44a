/*
 * Supplies the feature's Gson by calling the module's provideGson on each get(). This class keeps
 * no instance, so any sharing has to come from how the component wraps it.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnTheJobTrainingDashboardModule_ProvideGsonFactory implements Factory<Gson> {
  private final OnTheJobTrainingDashboardModule module;

  public OnTheJobTrainingDashboardModule_ProvideGsonFactory(OnTheJobTrainingDashboardModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static OnTheJobTrainingDashboardModule_ProvideGsonFactory create(OnTheJobTrainingDashboardModule module) {
    return new OnTheJobTrainingDashboardModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(OnTheJobTrainingDashboardModule instance) {
    // A null from provideGson throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
