/*
 * Supplies the ItemsSubordinationFilter<Employee> that the module builds in
 * provideMyTeamItemsSubordinationFilter, needing nothing but the module. The employee statistics
 * filter factory asks for a Provider of this same type. Each get() here calls the module again
 * rather than reusing an earlier filter.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.di;

import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Employee;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.ItemsSubordinationFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnTheJobTrainingDashboardModule_ProvideMyTeamItemsSubordinationFilterFactory implements Factory<ItemsSubordinationFilter<Employee>> {
  private final OnTheJobTrainingDashboardModule module;

  public OnTheJobTrainingDashboardModule_ProvideMyTeamItemsSubordinationFilterFactory(OnTheJobTrainingDashboardModule module) {
    this.module = module;
  }

  @Override
  public ItemsSubordinationFilter<Employee> get() {
    return provideMyTeamItemsSubordinationFilter(module);
  }

  public static OnTheJobTrainingDashboardModule_ProvideMyTeamItemsSubordinationFilterFactory create(OnTheJobTrainingDashboardModule module) {
    return new OnTheJobTrainingDashboardModule_ProvideMyTeamItemsSubordinationFilterFactory(module);
  }

  public static ItemsSubordinationFilter<Employee> provideMyTeamItemsSubordinationFilter(OnTheJobTrainingDashboardModule instance) {
    // A null from the module fails at once with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMyTeamItemsSubordinationFilter());
  }
}
