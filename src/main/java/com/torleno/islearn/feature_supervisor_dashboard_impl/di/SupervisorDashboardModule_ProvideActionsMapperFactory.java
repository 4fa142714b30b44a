/*
 * Supplies ActionsMapper to Dagger by calling provideActionsMapper on a SupervisorDashboardModule
 * instance. Both get and the static provideActionsMapper take that path.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.di;

import com.torleno.islearn.feature_supervisor_dashboard_ui.ActionsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupervisorDashboardModule_ProvideActionsMapperFactory implements Factory<ActionsMapper> {
  private final SupervisorDashboardModule module;

  public SupervisorDashboardModule_ProvideActionsMapperFactory(SupervisorDashboardModule module) {
    this.module = module;
  }

  @Override
  public ActionsMapper get() {
    return provideActionsMapper(module);
  }

  public static SupervisorDashboardModule_ProvideActionsMapperFactory create(SupervisorDashboardModule module) {
    return new SupervisorDashboardModule_ProvideActionsMapperFactory(module);
  }

  public static ActionsMapper provideActionsMapper(SupervisorDashboardModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never hands out null. Each call reaches the module method again.
    return Preconditions.checkNotNullFromProvides(instance.provideActionsMapper());
  }
}
