/*
 * Supplies IThreeTenDateProvider from SupervisorDashboardModule. Each get calls the module's
 * dateProvider method again and keeps nothing itself. Whether callers see one shared instance
 * depends on the module.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.di;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupervisorDashboardModule_DateProviderFactory implements Factory<IThreeTenDateProvider> {
  private final SupervisorDashboardModule module;

  public SupervisorDashboardModule_DateProviderFactory(SupervisorDashboardModule module) {
    this.module = module;
  }

  @Override
  public IThreeTenDateProvider get() {
    return dateProvider(module);
  }

  public static SupervisorDashboardModule_DateProviderFactory create(SupervisorDashboardModule module) {
    return new SupervisorDashboardModule_DateProviderFactory(module);
  }

  public static IThreeTenDateProvider dateProvider(SupervisorDashboardModule instance) {
    // Throws NullPointerException if the module method returns null, so get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.dateProvider());
  }
}
