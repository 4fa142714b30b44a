/*
 * Supplies SyncTrainingUseCase instances for Dagger by keeping a provider of TrainingsRepository
 * and, on each get(), pulling a repository from it and passing it to the constructor through
 * newInstance.
 */
package com.torleno.islearn.feature_events_impl.repository.training;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncTrainingUseCase_Factory implements Factory<SyncTrainingUseCase> {
  private final Provider<TrainingsRepository> trainingRepositoryProvider;

  public SyncTrainingUseCase_Factory(Provider<TrainingsRepository> trainingRepositoryProvider) {
    this.trainingRepositoryProvider = trainingRepositoryProvider;
  }

  @Override
  public SyncTrainingUseCase get() {
    // The repository is resolved when get() runs, not when the factory is built, so the scope of
    // its binding decides whether use cases share one repository.
    return newInstance(trainingRepositoryProvider.get());
  }

  public static SyncTrainingUseCase_Factory create(
      Provider<TrainingsRepository> trainingRepositoryProvider) {
    return new SyncTrainingUseCase_Factory(trainingRepositoryProvider);
  }

  public static SyncTrainingUseCase newInstance(TrainingsRepository trainingRepository) {
    return new SyncTrainingUseCase(trainingRepository);
  }
}
