/*
 * Builds ReactionMapper for Dagger from three providers: the first-level item mapper, the
 * second-level item mapper and CommentsCache. get() pulls one instance from each on every call, in
 * that order, and passes them to newInstance, which calls the constructor; create only wraps the
 * providers in a new factory. Through the item mappers this chain also depends on
 * SummaryItemsMapper and, for the second level, a Context.
 */
package com.torleno.islearn.feature_comments_impl.presentation.mapping;

import com.torleno.islearn.feature_comments_impl.data.CommentsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactionMapper_Factory implements Factory<ReactionMapper> {
  private final Provider<FirstLevelItemsMapper> firstLevelItemsMapperProvider;

  private final Provider<SecondLevelItemsMapper> secondLevelItemsMapperProvider;

  private final Provider<CommentsCache> cacheProvider;

  public ReactionMapper_Factory(Provider<FirstLevelItemsMapper> firstLevelItemsMapperProvider, Provider<SecondLevelItemsMapper> secondLevelItemsMapperProvider, Provider<CommentsCache> cacheProvider) {
    this.firstLevelItemsMapperProvider = firstLevelItemsMapperProvider;
    this.secondLevelItemsMapperProvider = secondLevelItemsMapperProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ReactionMapper get() {
    // Each get() asks every provider again, so whether ReactionMapper instances share mappers and
    // cache depends on how those providers are scoped.
    return newInstance(firstLevelItemsMapperProvider.get(), secondLevelItemsMapperProvider.get(), cacheProvider.get());
  }

  public static ReactionMapper_Factory create(Provider<FirstLevelItemsMapper> firstLevelItemsMapperProvider, Provider<SecondLevelItemsMapper> secondLevelItemsMapperProvider, Provider<CommentsCache> cacheProvider) {
    return new ReactionMapper_Factory(firstLevelItemsMapperProvider, secondLevelItemsMapperProvider, cacheProvider);
  }

  public static ReactionMapper newInstance(FirstLevelItemsMapper firstLevelItemsMapper, SecondLevelItemsMapper secondLevelItemsMapper, CommentsCache cache) {
    return new ReactionMapper(firstLevelItemsMapper, secondLevelItemsMapper, cache);
  }
}
