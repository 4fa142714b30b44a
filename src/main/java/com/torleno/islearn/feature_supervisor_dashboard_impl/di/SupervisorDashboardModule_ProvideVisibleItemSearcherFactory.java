/*
 * Dagger factory for the VisibleItemSearcher of my-team Learners. The module builds the searcher
 * from an IGlobalGroupingFeatureToggle, which get() resolves from its Provider at call time and
 * passes through the static provideVisibleItemSearcher; a null searcher from the module throws
 * there.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.di;

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.IGlobalGroupingFeatureToggle;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.VisibleItemSearcher;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.Learner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keyed on VisibleItemSearcher<Learner>; Dagger keys include type arguments, so a searcher of
 * another item type is a separate binding.
 */
public final class SupervisorDashboardModule_ProvideVisibleItemSearcherFactory implements Factory<VisibleItemSearcher<Learner>> {
  private final SupervisorDashboardModule module;

  private final Provider<IGlobalGroupingFeatureToggle> globalGroupingFeatureToggleProvider;

  public SupervisorDashboardModule_ProvideVisibleItemSearcherFactory(SupervisorDashboardModule module, Provider<IGlobalGroupingFeatureToggle> globalGroupingFeatureToggleProvider) {
    this.module = module;
    this.globalGroupingFeatureToggleProvider = globalGroupingFeatureToggleProvider;
  }

  @Override
  public VisibleItemSearcher<Learner> get() {
    return provideVisibleItemSearcher(module, globalGroupingFeatureToggleProvider.get());
  }

  public static SupervisorDashboardModule_ProvideVisibleItemSearcherFactory create(SupervisorDashboardModule module, Provider<IGlobalGroupingFeatureToggle> globalGroupingFeatureToggleProvider) {
    return new SupervisorDashboardModule_ProvideVisibleItemSearcherFactory(module, globalGroupingFeatureToggleProvider);
  }

  public static VisibleItemSearcher<Learner> provideVisibleItemSearcher(SupervisorDashboardModule instance, IGlobalGroupingFeatureToggle globalGroupingFeatureToggle) {
    // The toggle is handed to the module as given; how it shapes the searcher is decided inside
    // the module method.
    return Preconditions.checkNotNullFromProvides(instance.provideVisibleItemSearcher(globalGroupingFeatureToggle));
  }
}
