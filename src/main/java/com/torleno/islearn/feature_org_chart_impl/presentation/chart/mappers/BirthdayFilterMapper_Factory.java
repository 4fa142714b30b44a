/*
 * Builds BirthdayFilterMapper for Dagger from a MonthItemMapper provider. The provider is asked on
 * each get. create wraps it in a new factory, and newInstance calls the constructor directly.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers;

import com.torleno.islearn.feature_org_chart_impl.ui.filters.birthday.MonthItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BirthdayFilterMapper_Factory implements Factory<BirthdayFilterMapper> {
  private final Provider<MonthItemMapper> monthItemMapperProvider;

  public BirthdayFilterMapper_Factory(Provider<MonthItemMapper> monthItemMapperProvider) {
    this.monthItemMapperProvider = monthItemMapperProvider;
  }

  /**
   * Each call returns a new mapper around whatever MonthItemMapper the provider gives.
   */
  @Override
  public BirthdayFilterMapper get() {
    return newInstance(monthItemMapperProvider.get());
  }

  public static BirthdayFilterMapper_Factory create(Provider<MonthItemMapper> monthItemMapperProvider) {
    return new BirthdayFilterMapper_Factory(monthItemMapperProvider);
  }

  public static BirthdayFilterMapper newInstance(MonthItemMapper monthItemMapper) {
    return new BirthdayFilterMapper(monthItemMapper);
  }
}
