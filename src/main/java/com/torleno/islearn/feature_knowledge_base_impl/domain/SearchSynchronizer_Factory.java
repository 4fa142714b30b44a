/*
 * Dagger factory for SearchSynchronizer, which needs no dependencies; create() returns one shared
 * factory kept in InstanceHolder, while get() builds a new synchronizer each call.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain;

import dagger.internal.Factory;

public final class SearchSynchronizer_Factory implements Factory<SearchSynchronizer> {
  @Override
  public SearchSynchronizer get() {
    return newInstance();
  }

  public static SearchSynchronizer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchSynchronizer newInstance() {
    return new SearchSynchronizer();
  }

  private static final class InstanceHolder {
    private static final SearchSynchronizer_Factory INSTANCE = new SearchSynchronizer_Factory();
  }
}
