/*
 * Supplies the MapFixedPeriodToDatesUseCase type that GetDashboardUseCase needs to turn a fixed
 * period into start and end dates. It calls the module's provider method on each get() and holds
 * no instance itself.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.di;

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.MapFixedPeriodToDatesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnTheJobTrainingDashboardModule_ProvideMapFixedPeriodToDatesUseCaseFactory implements Factory<MapFixedPeriodToDatesUseCase> {
  private final OnTheJobTrainingDashboardModule module;

  public OnTheJobTrainingDashboardModule_ProvideMapFixedPeriodToDatesUseCaseFactory(OnTheJobTrainingDashboardModule module) {
    this.module = module;
  }

  @Override
  public MapFixedPeriodToDatesUseCase get() {
    return provideMapFixedPeriodToDatesUseCase(module);
  }

  public static OnTheJobTrainingDashboardModule_ProvideMapFixedPeriodToDatesUseCaseFactory create(OnTheJobTrainingDashboardModule module) {
    return new OnTheJobTrainingDashboardModule_ProvideMapFixedPeriodToDatesUseCaseFactory(module);
  }

  public static MapFixedPeriodToDatesUseCase provideMapFixedPeriodToDatesUseCase(OnTheJobTrainingDashboardModule instance) {
    // A null result from the module is rejected with NullPointerException before any dashboard
    // load can use it.
    return Preconditions.checkNotNullFromProvides(instance.provideMapFixedPeriodToDatesUseCase());
  }
}
