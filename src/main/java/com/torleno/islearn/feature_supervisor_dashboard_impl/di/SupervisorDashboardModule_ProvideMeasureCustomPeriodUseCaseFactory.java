/*
 * Dagger factory for MeasureCustomPeriodUseCase, built by SupervisorDashboardModule with no
 * inputs. Nothing is cached here, so whether callers share one instance depends on how the module
 * method is written.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.di;

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.MeasureCustomPeriodUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupervisorDashboardModule_ProvideMeasureCustomPeriodUseCaseFactory implements Factory<MeasureCustomPeriodUseCase> {
  private final SupervisorDashboardModule module;

  public SupervisorDashboardModule_ProvideMeasureCustomPeriodUseCaseFactory(SupervisorDashboardModule module) {
    this.module = module;
  }

  @Override
  public MeasureCustomPeriodUseCase get() {
    return provideMeasureCustomPeriodUseCase(module);
  }

  public static SupervisorDashboardModule_ProvideMeasureCustomPeriodUseCaseFactory create(SupervisorDashboardModule module) {
    return new SupervisorDashboardModule_ProvideMeasureCustomPeriodUseCaseFactory(module);
  }

  /**
   * The null check makes a null from the module fail here with an exception instead of later in
   * the consumer.
   */
  public static MeasureCustomPeriodUseCase provideMeasureCustomPeriodUseCase(SupervisorDashboardModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMeasureCustomPeriodUseCase());
  }
}
