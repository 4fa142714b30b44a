/*
 * Supplies an EmployeeStatisticsFilter over Employee, AttentionType and Attentions by giving the
 * module an ItemsSubordinationFilter<Employee> taken from filterProvider. Each get() asks the
 * provider again and calls the module method again. Whether the statistics filter shares one
 * subordination filter with other objects therefore depends on how that provider is scoped, not on
 * this class.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.di;

import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.AttentionType;
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Attentions;
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Employee;
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeStatisticsFilter;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.ItemsSubordinationFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnTheJobTrainingDashboardModule_ProvideEmployeeStatisticsFilterFactory implements Factory<EmployeeStatisticsFilter<Employee, AttentionType, Attentions>> {
  private final OnTheJobTrainingDashboardModule module;

  private final Provider<ItemsSubordinationFilter<Employee>> filterProvider;

  public OnTheJobTrainingDashboardModule_ProvideEmployeeStatisticsFilterFactory(OnTheJobTrainingDashboardModule module, Provider<ItemsSubordinationFilter<Employee>> filterProvider) {
    this.module = module;
    this.filterProvider = filterProvider;
  }

  @Override
  public EmployeeStatisticsFilter<Employee, AttentionType, Attentions> get() {
    // The provider is read only here, never in the constructor, so creating the factory does not
    // build a subordination filter.
    return provideEmployeeStatisticsFilter(module, filterProvider.get());
  }

  public static OnTheJobTrainingDashboardModule_ProvideEmployeeStatisticsFilterFactory create(OnTheJobTrainingDashboardModule module, Provider<ItemsSubordinationFilter<Employee>> filterProvider) {
    return new OnTheJobTrainingDashboardModule_ProvideEmployeeStatisticsFilterFactory(module, filterProvider);
  }

  public static EmployeeStatisticsFilter<Employee, AttentionType, Attentions> provideEmployeeStatisticsFilter(OnTheJobTrainingDashboardModule instance, ItemsSubordinationFilter<Employee> filter) {
    // A null from the module method ends in NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeeStatisticsFilter(filter));
  }
}
