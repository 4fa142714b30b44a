/*
 * Builds TrainingTypesStorage objects around an ObjectBox BoxStore taken from an injected
 * provider; get() resolves the store and delegates to newInstance, which callers may also use
 * directly when they already hold a BoxStore.
 */
package com.torleno.islearn.feature_events_impl.repository.training;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class TrainingTypesStorage_Factory implements Factory<TrainingTypesStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  public TrainingTypesStorage_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public TrainingTypesStorage get() {
    // Each call constructs a new storage object.
    return newInstance(boxStoreProvider.get());
  }

  public static TrainingTypesStorage_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new TrainingTypesStorage_Factory(boxStoreProvider);
  }

  public static TrainingTypesStorage newInstance(BoxStore boxStore) {
    return new TrainingTypesStorage(boxStore);
  }
}
