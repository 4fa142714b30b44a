/*
 * Dagger factory for MapFixedPeriodToDatesUseCase, taken from SupervisorDashboardModule with no
 * further dependencies. Each get() calls the module method again; this class caches nothing.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.di;

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.MapFixedPeriodToDatesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupervisorDashboardModule_ProvideMapFixedPeriodToDatesUseCaseFactory implements Factory<MapFixedPeriodToDatesUseCase> {
  private final SupervisorDashboardModule module;

  public SupervisorDashboardModule_ProvideMapFixedPeriodToDatesUseCaseFactory(SupervisorDashboardModule module) {
    this.module = module;
  }

  @Override
  public MapFixedPeriodToDatesUseCase get() {
    return provideMapFixedPeriodToDatesUseCase(module);
  }

  public static SupervisorDashboardModule_ProvideMapFixedPeriodToDatesUseCaseFactory create(SupervisorDashboardModule module) {
    return new SupervisorDashboardModule_ProvideMapFixedPeriodToDatesUseCaseFactory(module);
  }

  /**
   * Static so a caller holding the module can get the use case without a factory; a null from the
   * module throws here rather than reaching the consumer.
   */
  public static MapFixedPeriodToDatesUseCase provideMapFixedPeriodToDatesUseCase(SupervisorDashboardModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapFixedPeriodToDatesUseCase());
  }
}
