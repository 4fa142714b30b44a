/*
 * Supplies SearchRepository to Dagger; get resolves the box store and the date provider and passes
 * them to newInstance, which constructs a new repository on each call.
 */
package com.torleno.islearn.search.repository;

import com.torleno.islearn.coreutils.time.IDateProvider;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<IDateProvider> dateProviderProvider;

  public SearchRepository_Factory(Provider<BoxStore> boxStoreProvider, Provider<IDateProvider> dateProviderProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.dateProviderProvider = dateProviderProvider;
  }

  @Override
  public SearchRepository get() {
    // The box store comes first and the date provider second, matching the repository's
    // constructor; the repository takes its box from the store when it is constructed.
    return newInstance(boxStoreProvider.get(), dateProviderProvider.get());
  }

  public static SearchRepository_Factory create(Provider<BoxStore> boxStoreProvider, Provider<IDateProvider> dateProviderProvider) {
    return new SearchRepository_Factory(boxStoreProvider, dateProviderProvider);
  }

  /**
   * Used by callers that already hold both dependencies.
   */
  public static SearchRepository newInstance(BoxStore boxStore, IDateProvider dateProvider) {
    return new SearchRepository(boxStore, dateProvider);
  }
}
