/*
 * Dagger factory that builds ReviewDraftStorage from a Provider of BoxStore. Each get() call asks
 * the provider for a BoxStore and constructs a new storage object with it. create wraps a
 * provider, and newInstance builds the storage directly from a given BoxStore.
 */
package com.torleno.islearn.feature_course_reviews_impl.data.local;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ReviewDraftStorage_Factory implements Factory<ReviewDraftStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  public ReviewDraftStorage_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public ReviewDraftStorage get() {
    return newInstance(boxStoreProvider.get());
  }

  public static ReviewDraftStorage_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new ReviewDraftStorage_Factory(boxStoreProvider);
  }

  public static ReviewDraftStorage newInstance(BoxStore boxStore) {
    return new ReviewDraftStorage(boxStore);
  }
}
