/*
 * Supplies an EmployeeStatisticsFilter for Learner, AttentionType and Attentions to Dagger. get
 * first takes an ItemsSubordinationFilter of Learner from the injected provider. It then passes
 * that filter to the module's provideEmployeeStatisticsFilter, so the module receives its
 * dependency already resolved. The static provide method can also be called directly with both
 * arguments.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.di;

import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeStatisticsFilter;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.ItemsSubordinationFilter;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.Learner;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.AttentionType;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.statistics.Attentions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupervisorDashboardModule_ProvideEmployeeStatisticsFilterFactory implements Factory<EmployeeStatisticsFilter<Learner,AttentionType,Attentions>> {
  private final SupervisorDashboardModule module;

  /**
   * This is held as a Provider, not an instance, so the subordination filter is resolved at each
   * get call rather than when this factory is built.
   */
  private final Provider<ItemsSubordinationFilter<Learner>> subordinationFilterProvider;

  public SupervisorDashboardModule_ProvideEmployeeStatisticsFilterFactory(SupervisorDashboardModule module, Provider<ItemsSubordinationFilter<Learner>> subordinationFilterProvider) {
    this.module = module;
    this.subordinationFilterProvider = subordinationFilterProvider;
  }

  @Override
  public EmployeeStatisticsFilter<Learner,AttentionType,Attentions> get() {
    // This factory keeps nothing between calls: each get asks the provider again and calls the
    // module again.
    return provideEmployeeStatisticsFilter(module, subordinationFilterProvider.get());
  }

  public static SupervisorDashboardModule_ProvideEmployeeStatisticsFilterFactory create(SupervisorDashboardModule module, Provider<ItemsSubordinationFilter<Learner>> subordinationFilterProvider) {
    return new SupervisorDashboardModule_ProvideEmployeeStatisticsFilterFactory(module, subordinationFilterProvider);
  }

  public static EmployeeStatisticsFilter<Learner,AttentionType,Attentions> provideEmployeeStatisticsFilter(SupervisorDashboardModule instance, ItemsSubordinationFilter<Learner> subordinationFilter) {
    // A null result from the module becomes a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeeStatisticsFilter(subordinationFilter));
  }
}
