/*
 * Supplies a MeasureCustomPeriodUseCase by calling the module's provideMeasureCustomPeriodUseCase
 * each time get() runs. The factory holds only the module, so each call returns whatever the
 * module produces at that moment.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.di;

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.MeasureCustomPeriodUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnTheJobTrainingDashboardModule_ProvideMeasureCustomPeriodUseCaseFactory implements Factory<MeasureCustomPeriodUseCase> {
  private final OnTheJobTrainingDashboardModule module;

  public OnTheJobTrainingDashboardModule_ProvideMeasureCustomPeriodUseCaseFactory(OnTheJobTrainingDashboardModule module) {
    this.module = module;
  }

  @Override
  public MeasureCustomPeriodUseCase get() {
    return provideMeasureCustomPeriodUseCase(module);
  }

  public static OnTheJobTrainingDashboardModule_ProvideMeasureCustomPeriodUseCaseFactory create(OnTheJobTrainingDashboardModule module) {
    return new OnTheJobTrainingDashboardModule_ProvideMeasureCustomPeriodUseCaseFactory(module);
  }

  public static MeasureCustomPeriodUseCase provideMeasureCustomPeriodUseCase(OnTheJobTrainingDashboardModule instance) {
    // checkNotNullFromProvides makes a null from the module throw NullPointerException instead of
    // passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideMeasureCustomPeriodUseCase());
  }
}
