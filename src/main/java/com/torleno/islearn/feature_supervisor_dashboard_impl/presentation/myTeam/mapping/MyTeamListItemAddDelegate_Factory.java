/*
 * Supplies MyTeamListItemAddDelegate objects to Dagger from a StatisticsCalculator provider and a
 * MyTeamItemCommonMapper provider; get reads both and passes them through newInstance to the
 * constructor.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTeamListItemAddDelegate_Factory implements Factory<MyTeamListItemAddDelegate> {
  private final Provider<StatisticsCalculator> statisticsCalculatorProvider;

  private final Provider<MyTeamItemCommonMapper> commonMapperProvider;

  public MyTeamListItemAddDelegate_Factory(Provider<StatisticsCalculator> statisticsCalculatorProvider, Provider<MyTeamItemCommonMapper> commonMapperProvider) {
    this.statisticsCalculatorProvider = statisticsCalculatorProvider;
    this.commonMapperProvider = commonMapperProvider;
  }

  @Override
  public MyTeamListItemAddDelegate get() {
    // Builds a fresh delegate on every call from whatever the two providers return at that moment,
    // reading the statistics calculator first.
    return newInstance(statisticsCalculatorProvider.get(), commonMapperProvider.get());
  }

  /**
   * Returns a new factory on each call; it keeps the providers and does not read them until get.
   */
  public static MyTeamListItemAddDelegate_Factory create(Provider<StatisticsCalculator> statisticsCalculatorProvider, Provider<MyTeamItemCommonMapper> commonMapperProvider) {
    return new MyTeamListItemAddDelegate_Factory(statisticsCalculatorProvider, commonMapperProvider);
  }

  public static MyTeamListItemAddDelegate newInstance(StatisticsCalculator statisticsCalculator, MyTeamItemCommonMapper commonMapper) {
    return new MyTeamListItemAddDelegate(statisticsCalculator, commonMapper);
  }
}
