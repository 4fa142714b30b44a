/*
 * Builds LoadInitialDataUseCase from the events repository, the training repository and the user
 * provider. Its dependencies match RefreshEventsUseCase_Factory in type and order, so both use
 * cases can draw on the same bindings. Each get() resolves the three providers and passes them to
 * newInstance.
 */
package com.torleno.islearn.feature_events_impl.domain.list;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_events_impl.domain.IEventsRepository;
import com.torleno.islearn.feature_events_impl.domain.training.ITrainingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadInitialDataUseCase_Factory implements Factory<LoadInitialDataUseCase> {
  private final Provider<IEventsRepository> eventsRepositoryProvider;

  private final Provider<ITrainingRepository> trainingsRepositoryProvider;

  /**
   * Holds a provider of IUserProvider, so calling its get() yields the IUserProvider that the use
   * case receives as its third argument.
   */
  private final Provider<IUserProvider> userProvider;

  public LoadInitialDataUseCase_Factory(Provider<IEventsRepository> eventsRepositoryProvider,
      Provider<ITrainingRepository> trainingsRepositoryProvider,
      Provider<IUserProvider> userProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.trainingsRepositoryProvider = trainingsRepositoryProvider;
    this.userProvider = userProvider;
  }

  @Override
  public LoadInitialDataUseCase get() {
    return newInstance(eventsRepositoryProvider.get(), trainingsRepositoryProvider.get(), userProvider.get());
  }

  public static LoadInitialDataUseCase_Factory create(
      Provider<IEventsRepository> eventsRepositoryProvider,
      Provider<ITrainingRepository> trainingsRepositoryProvider,
      Provider<IUserProvider> userProvider) {
    return new LoadInitialDataUseCase_Factory(eventsRepositoryProvider, trainingsRepositoryProvider, userProvider);
  }

  public static LoadInitialDataUseCase newInstance(IEventsRepository eventsRepository,
      ITrainingRepository trainingsRepository, IUserProvider userProvider) {
    return new LoadInitialDataUseCase(eventsRepository, trainingsRepository, userProvider);
  }
}
