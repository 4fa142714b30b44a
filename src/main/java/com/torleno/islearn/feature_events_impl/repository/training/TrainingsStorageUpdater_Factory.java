/*
 * Produces TrainingsStorageUpdater objects from two injected storages, the trainings storage and
 * the training-types storage, both requested by interface. get() resolves both providers and
 * builds a new updater through newInstance.
 */
package com.torleno.islearn.feature_events_impl.repository.training;

import com.torleno.islearn.feature_events_api.types.ITrainingTypesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingsStorageUpdater_Factory implements Factory<TrainingsStorageUpdater> {
  private final Provider<ITrainingsStorage> trainingsStorageProvider;

  private final Provider<ITrainingTypesStorage> typesStorageProvider;

  public TrainingsStorageUpdater_Factory(Provider<ITrainingsStorage> trainingsStorageProvider,
      Provider<ITrainingTypesStorage> typesStorageProvider) {
    this.trainingsStorageProvider = trainingsStorageProvider;
    this.typesStorageProvider = typesStorageProvider;
  }

  @Override
  public TrainingsStorageUpdater get() {
    // The trainings storage is fetched before the types storage, matching the order of the
    // constructor's parameters.
    return newInstance(trainingsStorageProvider.get(), typesStorageProvider.get());
  }

  public static TrainingsStorageUpdater_Factory create(
      Provider<ITrainingsStorage> trainingsStorageProvider,
      Provider<ITrainingTypesStorage> typesStorageProvider) {
    return new TrainingsStorageUpdater_Factory(trainingsStorageProvider, typesStorageProvider);
  }

  /**
   * Direct construction path for callers that already hold both storages.
   */
  public static TrainingsStorageUpdater newInstance(ITrainingsStorage trainingsStorage,
      ITrainingTypesStorage typesStorage) {
    return new TrainingsStorageUpdater(trainingsStorage, typesStorage);
  }
}
