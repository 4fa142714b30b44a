/*
 * Supplies a PeriodFilterStringMapper by passing a Context to the module's
 * providePeriodFilterStringMapper. The Context comes from contextProvider on each get(), so the
 * mapper is built with whatever Context that provider returns then, not one fixed when the factory
 * was made.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.di;

import android.content.Context;

import com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period.PeriodFilterStringMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnTheJobTrainingDashboardModule_ProvidePeriodFilterStringMapperFactory implements Factory<PeriodFilterStringMapper> {
  private final OnTheJobTrainingDashboardModule module;

  private final Provider<Context> contextProvider;

  public OnTheJobTrainingDashboardModule_ProvidePeriodFilterStringMapperFactory(OnTheJobTrainingDashboardModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PeriodFilterStringMapper get() {
    // contextProvider is first asked here, so creating the factory requests no Context.
    return providePeriodFilterStringMapper(module, contextProvider.get());
  }

  public static OnTheJobTrainingDashboardModule_ProvidePeriodFilterStringMapperFactory create(OnTheJobTrainingDashboardModule module, Provider<Context> contextProvider) {
    return new OnTheJobTrainingDashboardModule_ProvidePeriodFilterStringMapperFactory(module, contextProvider);
  }

  public static PeriodFilterStringMapper providePeriodFilterStringMapper(OnTheJobTrainingDashboardModule instance, Context context) {
    // A null mapper from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePeriodFilterStringMapper(context));
  }
}
