/*
 * Builds SecondLevelItemsMapper for Dagger from a SummaryItemsMapper provider and a Context
 * provider. get() pulls one of each on every call, in constructor order, and passes them to
 * newInstance, which calls the constructor; create only wraps the providers in a new factory. The
 * Context given here is the one the mapper later uses for name and deleted-user strings.
 */
package com.torleno.islearn.feature_comments_impl.presentation.mapping;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondLevelItemsMapper_Factory implements Factory<SecondLevelItemsMapper> {
  private final Provider<SummaryItemsMapper> summaryItemsMapperProvider;

  private final Provider<Context> contextProvider;

  public SecondLevelItemsMapper_Factory(Provider<SummaryItemsMapper> summaryItemsMapperProvider, Provider<Context> contextProvider) {
    this.summaryItemsMapperProvider = summaryItemsMapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SecondLevelItemsMapper get() {
    return newInstance(summaryItemsMapperProvider.get(), contextProvider.get());
  }

  public static SecondLevelItemsMapper_Factory create(Provider<SummaryItemsMapper> summaryItemsMapperProvider, Provider<Context> contextProvider) {
    return new SecondLevelItemsMapper_Factory(summaryItemsMapperProvider, contextProvider);
  }

  public static SecondLevelItemsMapper newInstance(SummaryItemsMapper summaryItemsMapper, Context context) {
    return new SecondLevelItemsMapper(summaryItemsMapper, context);
  }
}
