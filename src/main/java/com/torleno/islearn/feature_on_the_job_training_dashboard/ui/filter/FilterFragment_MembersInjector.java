/*
 * Fills FilterFragment's periodFilterStringMapper field. injectMembers takes a value from the
 * provider on each call and stores it through the static setter, which can also be called directly
 * with a ready mapper. create builds the injector from a provider.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui.filter;

import com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period.PeriodFilterStringMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
  private final Provider<PeriodFilterStringMapper> periodFilterStringMapperProvider;

  public FilterFragment_MembersInjector(Provider<PeriodFilterStringMapper> periodFilterStringMapperProvider) {
    this.periodFilterStringMapperProvider = periodFilterStringMapperProvider;
  }

  public static MembersInjector<FilterFragment> create(Provider<PeriodFilterStringMapper> periodFilterStringMapperProvider) {
    return new FilterFragment_MembersInjector(periodFilterStringMapperProvider);
  }

  @Override
  public void injectMembers(FilterFragment instance) {
    // The provider is asked on every injection, so whether fragments share a mapper depends on how
    // that provider is scoped.
    injectPeriodFilterStringMapper(instance, periodFilterStringMapperProvider.get());
  }

  public static void injectPeriodFilterStringMapper(FilterFragment instance, PeriodFilterStringMapper periodFilterStringMapper) {
    instance.periodFilterStringMapper = periodFilterStringMapper;
  }
}
