/*
 * Builds SortReducer objects for Dagger from a sorter provider and a sort-type item mapper
 * provider. Both providers are read on each get() call and their values are passed straight to the
 * constructor. newInstance() is for callers that already hold both dependencies, and create() only
 * wraps the constructor.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers;

import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.SortTypeItemMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.Sorter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortReducer_Factory implements Factory<SortReducer> {
  private final Provider<Sorter> sorterProvider;

  private final Provider<SortTypeItemMapper> sortTypeItemMapperProvider;

  public SortReducer_Factory(Provider<Sorter> sorterProvider, Provider<SortTypeItemMapper> sortTypeItemMapperProvider) {
    this.sorterProvider = sorterProvider;
    this.sortTypeItemMapperProvider = sortTypeItemMapperProvider;
  }

  @Override
  public SortReducer get() {
    // The sorter goes first and the mapper second, matching SortReducer's constructor. Keep this
    // order if a dependency is added.
    return newInstance(sorterProvider.get(), sortTypeItemMapperProvider.get());
  }

  public static SortReducer_Factory create(Provider<Sorter> sorterProvider, Provider<SortTypeItemMapper> sortTypeItemMapperProvider) {
    return new SortReducer_Factory(sorterProvider, sortTypeItemMapperProvider);
  }

  public static SortReducer newInstance(Sorter sorter, SortTypeItemMapper sortTypeItemMapper) {
    return new SortReducer(sorter, sortTypeItemMapper);
  }
}
