/*
 * Builds DashboardItemAddDelegate from a statistics calculator and the common row mapper. The
 * delegate decides whether an employee row or a department row is added under the current filters.
 * Each get call asks both providers again.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping;

import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.StatisticsCalculator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardItemAddDelegate_Factory implements Factory<DashboardItemAddDelegate> {
  private final Provider<StatisticsCalculator> statisticsCalculatorProvider;

  private final Provider<DashboardItemCommonMapper> commonMapperProvider;

  public DashboardItemAddDelegate_Factory(Provider<StatisticsCalculator> statisticsCalculatorProvider, Provider<DashboardItemCommonMapper> commonMapperProvider) {
    this.statisticsCalculatorProvider = statisticsCalculatorProvider;
    this.commonMapperProvider = commonMapperProvider;
  }

  @Override
  public DashboardItemAddDelegate get() {
    // The delegate calls the common mapper's mapEmployee and mapDepartment. It shares that mapper
    // with other users only if the mapper's provider is scoped.
    return newInstance(statisticsCalculatorProvider.get(), commonMapperProvider.get());
  }

  public static DashboardItemAddDelegate_Factory create(Provider<StatisticsCalculator> statisticsCalculatorProvider, Provider<DashboardItemCommonMapper> commonMapperProvider) {
    return new DashboardItemAddDelegate_Factory(statisticsCalculatorProvider, commonMapperProvider);
  }

  public static DashboardItemAddDelegate newInstance(StatisticsCalculator statisticsCalculator, DashboardItemCommonMapper commonMapper) {
    return new DashboardItemAddDelegate(statisticsCalculator, commonMapper);
  }
}
