/*
 * Supplies the dashboard's ActionsMapper by calling the module's provideActionsMapper on every
 * get(), keeping no instance of its own.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.di;

import com.torleno.islearn.feature_supervisor_dashboard_ui.ActionsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnTheJobTrainingDashboardModule_ProvideActionsMapperFactory implements Factory<ActionsMapper> {
  private final OnTheJobTrainingDashboardModule module;

  public OnTheJobTrainingDashboardModule_ProvideActionsMapperFactory(OnTheJobTrainingDashboardModule module) {
    this.module = module;
  }

  @Override
  public ActionsMapper get() {
    return provideActionsMapper(module);
  }

  public static OnTheJobTrainingDashboardModule_ProvideActionsMapperFactory create(OnTheJobTrainingDashboardModule module) {
    return new OnTheJobTrainingDashboardModule_ProvideActionsMapperFactory(module);
  }

  public static ActionsMapper provideActionsMapper(OnTheJobTrainingDashboardModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing mapper fails here rather than where it is later used.
    return Preconditions.checkNotNullFromProvides(instance.provideActionsMapper());
  }
}
