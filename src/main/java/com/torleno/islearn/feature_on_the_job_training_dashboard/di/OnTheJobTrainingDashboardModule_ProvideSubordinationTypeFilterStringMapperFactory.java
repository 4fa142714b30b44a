/*
 * Supplies a SubordinationTypeFilterStringMapper that the module builds from a Context. get()
 * first reads contextProvider, then hands that Context to
 * provideSubordinationTypeFilterStringMapper. Neither the Context nor the mapper is kept between
 * calls, so two get() calls can give two mappers.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.di;

import android.content.Context;

import com.torleno.islearn.feature_supervisor_dashboard_ui.SubordinationTypeFilterStringMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnTheJobTrainingDashboardModule_ProvideSubordinationTypeFilterStringMapperFactory implements Factory<SubordinationTypeFilterStringMapper> {
  private final OnTheJobTrainingDashboardModule module;

  private final Provider<Context> contextProvider;

  public OnTheJobTrainingDashboardModule_ProvideSubordinationTypeFilterStringMapperFactory(OnTheJobTrainingDashboardModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubordinationTypeFilterStringMapper get() {
    // contextProvider is not touched until this line, so creating the factory asks nothing of it.
    return provideSubordinationTypeFilterStringMapper(module, contextProvider.get());
  }

  public static OnTheJobTrainingDashboardModule_ProvideSubordinationTypeFilterStringMapperFactory create(OnTheJobTrainingDashboardModule module, Provider<Context> contextProvider) {
    return new OnTheJobTrainingDashboardModule_ProvideSubordinationTypeFilterStringMapperFactory(module, contextProvider);
  }

  public static SubordinationTypeFilterStringMapper provideSubordinationTypeFilterStringMapper(OnTheJobTrainingDashboardModule instance, Context context) {
    // A null from the module becomes a NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideSubordinationTypeFilterStringMapper(context));
  }
}
