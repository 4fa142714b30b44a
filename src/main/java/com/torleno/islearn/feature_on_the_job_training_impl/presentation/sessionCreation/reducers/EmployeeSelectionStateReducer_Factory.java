/*
 * Builds EmployeeSelectionStateReducer for injection from a provider of ItemsMapper. Each get
 * takes a mapper from the provider and creates a new reducer, so whether mappers are shared is up
 * to the provider. newInstance builds a reducer directly from a mapper that is already at hand.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers;

import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.mapper.ItemsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeSelectionStateReducer_Factory implements Factory<EmployeeSelectionStateReducer> {
  private final Provider<ItemsMapper> itemsMapperProvider;

  public EmployeeSelectionStateReducer_Factory(Provider<ItemsMapper> itemsMapperProvider) {
    this.itemsMapperProvider = itemsMapperProvider;
  }

  @Override
  public EmployeeSelectionStateReducer get() {
    return newInstance(itemsMapperProvider.get());
  }

  public static EmployeeSelectionStateReducer_Factory create(Provider<ItemsMapper> itemsMapperProvider) {
    return new EmployeeSelectionStateReducer_Factory(itemsMapperProvider);
  }

  public static EmployeeSelectionStateReducer newInstance(ItemsMapper itemsMapper) {
    return new EmployeeSelectionStateReducer(itemsMapper);
  }
}
