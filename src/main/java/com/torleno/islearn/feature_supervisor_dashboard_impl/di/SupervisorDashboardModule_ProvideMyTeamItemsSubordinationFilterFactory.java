/*
 * Dagger factory for the ItemsSubordinationFilter of Learner, typed to the my-team Learner model
 * and built by SupervisorDashboardModule. get() delegates to the static provide method, which
 * calls the module each time and rejects a null.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.di;

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.ItemsSubordinationFilter;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.Learner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger keys include type arguments, so injection points must ask for exactly
 * ItemsSubordinationFilter<Learner> to receive this binding.
 */
public final class SupervisorDashboardModule_ProvideMyTeamItemsSubordinationFilterFactory implements Factory<ItemsSubordinationFilter<Learner>> {
  private final SupervisorDashboardModule module;

  public SupervisorDashboardModule_ProvideMyTeamItemsSubordinationFilterFactory(SupervisorDashboardModule module) {
    this.module = module;
  }

  @Override
  public ItemsSubordinationFilter<Learner> get() {
    return provideMyTeamItemsSubordinationFilter(module);
  }

  public static SupervisorDashboardModule_ProvideMyTeamItemsSubordinationFilterFactory create(SupervisorDashboardModule module) {
    return new SupervisorDashboardModule_ProvideMyTeamItemsSubordinationFilterFactory(module);
  }

  public static ItemsSubordinationFilter<Learner> provideMyTeamItemsSubordinationFilter(SupervisorDashboardModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyTeamItemsSubordinationFilter());
  }
}
