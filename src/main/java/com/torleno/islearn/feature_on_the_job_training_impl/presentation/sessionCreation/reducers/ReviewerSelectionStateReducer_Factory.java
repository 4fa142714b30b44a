/*
 * Builds ReviewerSelectionStateReducer for injection from a provider of ItemsMapper. Each get
 * takes a mapper from the provider and creates a new reducer, so whether mappers are shared is up
 * to the provider. newInstance builds a reducer directly from a mapper that is already at hand.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers;

import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.mapper.ItemsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewerSelectionStateReducer_Factory implements Factory<ReviewerSelectionStateReducer> {
  private final Provider<ItemsMapper> itemsMapperProvider;

  public ReviewerSelectionStateReducer_Factory(Provider<ItemsMapper> itemsMapperProvider) {
    this.itemsMapperProvider = itemsMapperProvider;
  }

  @Override
  public ReviewerSelectionStateReducer get() {
    return newInstance(itemsMapperProvider.get());
  }

  public static ReviewerSelectionStateReducer_Factory create(Provider<ItemsMapper> itemsMapperProvider) {
    return new ReviewerSelectionStateReducer_Factory(itemsMapperProvider);
  }

  public static ReviewerSelectionStateReducer newInstance(ItemsMapper itemsMapper) {
    return new ReviewerSelectionStateReducer(itemsMapper);
  }
}
