/*
 * Supplies StatisticsCalculator objects to Dagger from one provider of an EmployeeStatisticsFilter
 * over Learner, AttentionType and Attentions. get reads that provider on every call and passes the
 * filter to the constructor through newInstance.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping;

import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeStatisticsFilter;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.Learner;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.AttentionType;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.statistics.Attentions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticsCalculator_Factory implements Factory<StatisticsCalculator> {
  /**
   * All three type arguments are part of the binding key, so only a filter bound with exactly
   * these types satisfies this provider.
   */
  private final Provider<EmployeeStatisticsFilter<Learner,AttentionType,Attentions>> learnerFilterProvider;

  public StatisticsCalculator_Factory(Provider<EmployeeStatisticsFilter<Learner,AttentionType,Attentions>> learnerFilterProvider) {
    this.learnerFilterProvider = learnerFilterProvider;
  }

  @Override
  public StatisticsCalculator get() {
    // Builds a new calculator per call; the filter is shared between calculators only if its
    // provider is scoped.
    return newInstance(learnerFilterProvider.get());
  }

  public static StatisticsCalculator_Factory create(Provider<EmployeeStatisticsFilter<Learner,AttentionType,Attentions>> learnerFilterProvider) {
    return new StatisticsCalculator_Factory(learnerFilterProvider);
  }

  public static StatisticsCalculator newInstance(EmployeeStatisticsFilter<Learner,AttentionType,Attentions> learnerFilter) {
    return new StatisticsCalculator(learnerFilter);
  }
}
