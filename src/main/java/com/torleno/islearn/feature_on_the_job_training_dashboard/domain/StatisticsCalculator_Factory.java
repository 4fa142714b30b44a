/*
 * Builds StatisticsCalculator for Dagger from a provider of the employee statistics filter typed
 * over Employee, AttentionType and Attentions. get asks that provider for a filter and hands it to
 * newInstance, which calls the calculator's constructor. create only wraps a provider in a new
 * factory and resolves nothing.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.domain;

import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.AttentionType;
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Attentions;
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Employee;
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeStatisticsFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticsCalculator_Factory implements Factory<StatisticsCalculator> {
  private final Provider<EmployeeStatisticsFilter<Employee, AttentionType, Attentions>> learnerFilterProvider;

  public StatisticsCalculator_Factory(Provider<EmployeeStatisticsFilter<Employee, AttentionType, Attentions>> learnerFilterProvider) {
    this.learnerFilterProvider = learnerFilterProvider;
  }

  @Override
  public StatisticsCalculator get() {
    // The provider is asked again on every call, and every call constructs a new calculator.
    return newInstance(learnerFilterProvider.get());
  }

  public static StatisticsCalculator_Factory create(Provider<EmployeeStatisticsFilter<Employee, AttentionType, Attentions>> learnerFilterProvider) {
    return new StatisticsCalculator_Factory(learnerFilterProvider);
  }

  public static StatisticsCalculator newInstance(EmployeeStatisticsFilter<Employee, AttentionType, Attentions> learnerFilter) {
    return new StatisticsCalculator(learnerFilter);
  }
}
