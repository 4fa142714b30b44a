/*
 * Builds LocalTrainingEnrollmentStorage for Dagger around a BoxStore. get() reads the provider on
 * every call and passes the store to newInstance(), which constructs a new storage. create() is
 * the provider-based entry point used when the graph wires this factory.
 */
package com.torleno.islearn.feature_events_impl.repository.training;

import dagger.internal.Factory;
import io.objectbox.BoxStore;
import javax.inject.Provider;

public final class LocalTrainingEnrollmentStorage_Factory implements Factory<LocalTrainingEnrollmentStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  public LocalTrainingEnrollmentStorage_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public LocalTrainingEnrollmentStorage get() {
    return newInstance(boxStoreProvider.get());
  }

  public static LocalTrainingEnrollmentStorage_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new LocalTrainingEnrollmentStorage_Factory(boxStoreProvider);
  }

  public static LocalTrainingEnrollmentStorage newInstance(BoxStore boxStore) {
    return new LocalTrainingEnrollmentStorage(boxStore);
  }
}
