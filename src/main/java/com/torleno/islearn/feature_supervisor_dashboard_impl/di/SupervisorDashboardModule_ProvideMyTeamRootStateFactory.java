/*
 * Dagger factory that obtains MyTeamRootState from SupervisorDashboardModule on every get(); it
 * holds only the module, and a null result throws in checkNotNullFromProvides.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.di;

import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.root.MyTeamRootState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupervisorDashboardModule_ProvideMyTeamRootStateFactory implements Factory<MyTeamRootState> {
  private final SupervisorDashboardModule module;

  public SupervisorDashboardModule_ProvideMyTeamRootStateFactory(SupervisorDashboardModule module) {
    this.module = module;
  }

  @Override
  public MyTeamRootState get() {
    return provideMyTeamRootState(module);
  }

  /**
   * Static creator matching the constructor, taking the module the factory will call for every
   * state it hands out.
   */
  public static SupervisorDashboardModule_ProvideMyTeamRootStateFactory create(SupervisorDashboardModule module) {
    return new SupervisorDashboardModule_ProvideMyTeamRootStateFactory(module);
  }

  public static MyTeamRootState provideMyTeamRootState(SupervisorDashboardModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyTeamRootState());
  }
}
