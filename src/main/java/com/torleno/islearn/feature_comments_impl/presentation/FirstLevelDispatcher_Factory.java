/*
 * Builds FirstLevelDispatcher for Dagger: get() asks the provider for a FirstLevelItemsMapper on
 * every call and hands it to newInstance, which calls the constructor directly. create only wraps
 * a provider in a new factory.
 */
package com.torleno.islearn.feature_comments_impl.presentation;

import com.torleno.islearn.feature_comments_impl.presentation.mapping.FirstLevelItemsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstLevelDispatcher_Factory implements Factory<FirstLevelDispatcher> {
  private final Provider<FirstLevelItemsMapper> firstLevelItemsMapperProvider;

  public FirstLevelDispatcher_Factory(Provider<FirstLevelItemsMapper> firstLevelItemsMapperProvider) {
    this.firstLevelItemsMapperProvider = firstLevelItemsMapperProvider;
  }

  @Override
  public FirstLevelDispatcher get() {
    // The mapper is fetched when get() runs, so whether dispatchers share one mapper depends on
    // that provider's scope.
    return newInstance(firstLevelItemsMapperProvider.get());
  }

  public static FirstLevelDispatcher_Factory create(Provider<FirstLevelItemsMapper> firstLevelItemsMapperProvider) {
    return new FirstLevelDispatcher_Factory(firstLevelItemsMapperProvider);
  }

  public static FirstLevelDispatcher newInstance(FirstLevelItemsMapper firstLevelItemsMapper) {
    return new FirstLevelDispatcher(firstLevelItemsMapper);
  }
}
