/*
 * Builds FirstLevelItemsMapper for Dagger: get() takes a SummaryItemsMapper from the provider on
 * every call and passes it to newInstance, which calls the constructor. create wraps a provider in
 * a new factory, and newInstance also accepts a mapper a caller already holds.
 */
package com.torleno.islearn.feature_comments_impl.presentation.mapping;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstLevelItemsMapper_Factory implements Factory<FirstLevelItemsMapper> {
  private final Provider<SummaryItemsMapper> summaryItemsMapperProvider;

  public FirstLevelItemsMapper_Factory(Provider<SummaryItemsMapper> summaryItemsMapperProvider) {
    this.summaryItemsMapperProvider = summaryItemsMapperProvider;
  }

  @Override
  public FirstLevelItemsMapper get() {
    return newInstance(summaryItemsMapperProvider.get());
  }

  public static FirstLevelItemsMapper_Factory create(Provider<SummaryItemsMapper> summaryItemsMapperProvider) {
    return new FirstLevelItemsMapper_Factory(summaryItemsMapperProvider);
  }

  public static FirstLevelItemsMapper newInstance(SummaryItemsMapper summaryItemsMapper) {
    return new FirstLevelItemsMapper(summaryItemsMapper);
  }
}
