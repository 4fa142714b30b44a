/*
 * Builds TrainingsStorage objects from an ObjectBox BoxStore supplied by a provider, the same
 * pattern TrainingTypesStorage_Factory uses for the training-types storage.
 */
package com.torleno.islearn.feature_events_impl.repository.training;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class TrainingsStorage_Factory implements Factory<TrainingsStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  public TrainingsStorage_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public TrainingsStorage get() {
    // The BoxStore is resolved on every call, so whether storages share one store depends on the
    // scope of the store's binding.
    return newInstance(boxStoreProvider.get());
  }

  public static TrainingsStorage_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new TrainingsStorage_Factory(boxStoreProvider);
  }

  public static TrainingsStorage newInstance(BoxStore boxStore) {
    return new TrainingsStorage(boxStore);
  }
}
