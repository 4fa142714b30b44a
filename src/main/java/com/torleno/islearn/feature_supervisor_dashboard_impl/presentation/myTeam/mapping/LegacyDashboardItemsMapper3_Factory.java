/*
 * A Dagger Factory for LegacyDashboardItemsMapper3, holding one Provider for each of its four
 * constructor arguments: the statistics calculator, the row-adding delegate, the empty-list image
 * toggle and the tab filter mapper. Each get() asks every Provider for an instance and constructs
 * the mapper from them. The static create and newInstance let callers start either from Providers
 * or from ready instances.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyDashboardItemsMapper3_Factory implements Factory<LegacyDashboardItemsMapper3> {
  private final Provider<StatisticsCalculator> statisticsCalculatorProvider;

  private final Provider<MyTeamListItemAddDelegate> addDelegateProvider;

  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<TabFilterItemMapper> tabFilterItemMapperProvider;

  public LegacyDashboardItemsMapper3_Factory(Provider<StatisticsCalculator> statisticsCalculatorProvider, Provider<MyTeamListItemAddDelegate> addDelegateProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<TabFilterItemMapper> tabFilterItemMapperProvider) {
    this.statisticsCalculatorProvider = statisticsCalculatorProvider;
    this.addDelegateProvider = addDelegateProvider;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.tabFilterItemMapperProvider = tabFilterItemMapperProvider;
  }

  @Override
  public LegacyDashboardItemsMapper3 get() {
    // Each get() builds a new mapper with a fresh request to each of the four Providers, so a
    // MyTeamListItemAddDelegate is shared between mappers only when its Provider hands out the
    // same one.
    return newInstance(statisticsCalculatorProvider.get(), addDelegateProvider.get(), emptyListImageFeatureToggleProvider.get(), tabFilterItemMapperProvider.get());
  }

  public static LegacyDashboardItemsMapper3_Factory create(Provider<StatisticsCalculator> statisticsCalculatorProvider, Provider<MyTeamListItemAddDelegate> addDelegateProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<TabFilterItemMapper> tabFilterItemMapperProvider) {
    return new LegacyDashboardItemsMapper3_Factory(statisticsCalculatorProvider, addDelegateProvider, emptyListImageFeatureToggleProvider, tabFilterItemMapperProvider);
  }

  /**
   * Passes the instances in the constructor's order, with no Providers involved.
   */
  public static LegacyDashboardItemsMapper3 newInstance(StatisticsCalculator statisticsCalculator, MyTeamListItemAddDelegate addDelegate, IEmptyListImageFeatureToggle emptyListImageFeatureToggle, TabFilterItemMapper tabFilterItemMapper) {
    return new LegacyDashboardItemsMapper3(statisticsCalculator, addDelegate, emptyListImageFeatureToggle, tabFilterItemMapper);
  }
}
