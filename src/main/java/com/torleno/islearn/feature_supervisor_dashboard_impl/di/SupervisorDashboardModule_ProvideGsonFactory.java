/*
 * Supplies Gson to Dagger through the module's provideGson. Both get and the static provideGson
 * take that path.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupervisorDashboardModule_ProvideGsonFactory implements Factory<Gson> {
  private final SupervisorDashboardModule module;

  public SupervisorDashboardModule_ProvideGsonFactory(SupervisorDashboardModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static SupervisorDashboardModule_ProvideGsonFactory create(SupervisorDashboardModule module) {
    return new SupervisorDashboardModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(SupervisorDashboardModule instance) {
    // A null from the module is turned into a NullPointerException. Each call asks the module
    // again, and this factory keeps no Gson of its own.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
