/*
 * Builds RatingStorage objects for the dependency graph from a BoxStore provider. Each get fetches
 * the store and passes it to a new storage.
 */
package com.torleno.islearn.feature_course_reviews_impl.data.local;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class RatingStorage_Factory implements Factory<RatingStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  public RatingStorage_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public RatingStorage get() {
    return newInstance(boxStoreProvider.get());
  }

  /**
   * Each call makes a separate factory around the given provider.
   */
  public static RatingStorage_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new RatingStorage_Factory(boxStoreProvider);
  }

  public static RatingStorage newInstance(BoxStore boxStore) {
    return new RatingStorage(boxStore);
  }
}
