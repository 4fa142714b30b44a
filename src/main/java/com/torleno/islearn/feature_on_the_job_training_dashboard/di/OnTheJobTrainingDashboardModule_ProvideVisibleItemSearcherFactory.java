/*
 * Supplies a VisibleItemSearcher<Employee>, which the module builds from an
 * IGlobalGroupingFeatureToggle. Each get() reads the toggle from
 * globalGroupingFeatureToggleProvider and passes it to provideVisibleItemSearcher, so each
 * searcher receives the toggle object current at that call. Nothing is cached here, and a searcher
 * obtained earlier is not rebuilt later.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.di;

import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Employee;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.IGlobalGroupingFeatureToggle;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.VisibleItemSearcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnTheJobTrainingDashboardModule_ProvideVisibleItemSearcherFactory implements Factory<VisibleItemSearcher<Employee>> {
  private final OnTheJobTrainingDashboardModule module;

  private final Provider<IGlobalGroupingFeatureToggle> globalGroupingFeatureToggleProvider;

  public OnTheJobTrainingDashboardModule_ProvideVisibleItemSearcherFactory(OnTheJobTrainingDashboardModule module, Provider<IGlobalGroupingFeatureToggle> globalGroupingFeatureToggleProvider) {
    this.module = module;
    this.globalGroupingFeatureToggleProvider = globalGroupingFeatureToggleProvider;
  }

  @Override
  public VisibleItemSearcher<Employee> get() {
    // The toggle provider is called only here, never at construction, so building the factory does
    // not call it.
    return provideVisibleItemSearcher(module, globalGroupingFeatureToggleProvider.get());
  }

  public static OnTheJobTrainingDashboardModule_ProvideVisibleItemSearcherFactory create(OnTheJobTrainingDashboardModule module, Provider<IGlobalGroupingFeatureToggle> globalGroupingFeatureToggleProvider) {
    return new OnTheJobTrainingDashboardModule_ProvideVisibleItemSearcherFactory(module, globalGroupingFeatureToggleProvider);
  }

  public static VisibleItemSearcher<Employee> provideVisibleItemSearcher(OnTheJobTrainingDashboardModule instance, IGlobalGroupingFeatureToggle globalGroupingFeatureToggle) {
    // A null searcher from the module throws NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideVisibleItemSearcher(globalGroupingFeatureToggle));
  }
}
