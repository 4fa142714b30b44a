/*
 * Builds ChecklistStateReducer for injection from a provider of ItemsMapper. Each get asks the
 * provider for a mapper and creates a new reducer, so the provider decides whether that mapper is
 * shared. newInstance builds a reducer directly from a mapper the caller already holds.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers;

import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.mapper.ItemsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChecklistStateReducer_Factory implements Factory<ChecklistStateReducer> {
  private final Provider<ItemsMapper> itemsMapperProvider;

  public ChecklistStateReducer_Factory(Provider<ItemsMapper> itemsMapperProvider) {
    this.itemsMapperProvider = itemsMapperProvider;
  }

  @Override
  public ChecklistStateReducer get() {
    return newInstance(itemsMapperProvider.get());
  }

  public static ChecklistStateReducer_Factory create(Provider<ItemsMapper> itemsMapperProvider) {
    return new ChecklistStateReducer_Factory(itemsMapperProvider);
  }

  public static ChecklistStateReducer newInstance(ItemsMapper itemsMapper) {
    return new ChecklistStateReducer(itemsMapper);
  }
}
