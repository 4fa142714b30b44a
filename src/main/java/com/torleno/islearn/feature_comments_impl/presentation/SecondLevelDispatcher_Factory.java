/*
 * Builds SecondLevelDispatcher for Dagger: get() asks the provider for a SecondLevelItemsMapper on
 * every call and passes it to newInstance, which calls the constructor; create only wraps the
 * provider in a new factory. That mapper's own factory needs a Context, so this chain depends on
 * one being provided.
 */
package com.torleno.islearn.feature_comments_impl.presentation;

import com.torleno.islearn.feature_comments_impl.presentation.mapping.SecondLevelItemsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondLevelDispatcher_Factory implements Factory<SecondLevelDispatcher> {
  private final Provider<SecondLevelItemsMapper> secondLevelItemsMapperProvider;

  public SecondLevelDispatcher_Factory(Provider<SecondLevelItemsMapper> secondLevelItemsMapperProvider) {
    this.secondLevelItemsMapperProvider = secondLevelItemsMapperProvider;
  }

  @Override
  public SecondLevelDispatcher get() {
    return newInstance(secondLevelItemsMapperProvider.get());
  }

  public static SecondLevelDispatcher_Factory create(Provider<SecondLevelItemsMapper> secondLevelItemsMapperProvider) {
    return new SecondLevelDispatcher_Factory(secondLevelItemsMapperProvider);
  }

  public static SecondLevelDispatcher newInstance(SecondLevelItemsMapper secondLevelItemsMapper) {
    return new SecondLevelDispatcher(secondLevelItemsMapper);
  }
}
