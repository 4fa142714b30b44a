/*
 * Dagger factory for PeriodFilterStringMapper, which the module makes from an Android Context. The
 * Context comes from a Provider read at each get(), so every call resolves the Context then and
 * passes it to providePeriodFilterStringMapper, which rejects a null mapper.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.di;

import android.content.Context;

import com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period.PeriodFilterStringMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupervisorDashboardModule_ProvidePeriodFilterStringMapperFactory implements Factory<PeriodFilterStringMapper> {
  private final SupervisorDashboardModule module;

  /**
   * Not read until get(), so the Context binding must be available when a mapper is first
   * requested, not when the factory is made.
   */
  private final Provider<Context> contextProvider;

  public SupervisorDashboardModule_ProvidePeriodFilterStringMapperFactory(SupervisorDashboardModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PeriodFilterStringMapper get() {
    return providePeriodFilterStringMapper(module, contextProvider.get());
  }

  public static SupervisorDashboardModule_ProvidePeriodFilterStringMapperFactory create(SupervisorDashboardModule module, Provider<Context> contextProvider) {
    return new SupervisorDashboardModule_ProvidePeriodFilterStringMapperFactory(module, contextProvider);
  }

  public static PeriodFilterStringMapper providePeriodFilterStringMapper(SupervisorDashboardModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePeriodFilterStringMapper(context));
  }
}
