/*
 * Builds RefreshEventsUseCase from the events repository, the training repository and the user
 * provider. The factory keeps the three providers unresolved until get(), so nothing is fetched at
 * construction time and a graph can create the factory before the objects behind those bindings
 * exist.
 */
package com.torleno.islearn.feature_events_impl.domain.list;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_events_impl.domain.IEventsRepository;
import com.torleno.islearn.feature_events_impl.domain.training.ITrainingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshEventsUseCase_Factory implements Factory<RefreshEventsUseCase> {
  private final Provider<IEventsRepository> eventsRepositoryProvider;

  private final Provider<ITrainingRepository> trainingsRepositoryProvider;

  private final Provider<IUserProvider> userProvider;

  public RefreshEventsUseCase_Factory(Provider<IEventsRepository> eventsRepositoryProvider,
      Provider<ITrainingRepository> trainingsRepositoryProvider,
      Provider<IUserProvider> userProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.trainingsRepositoryProvider = trainingsRepositoryProvider;
    this.userProvider = userProvider;
  }

  @Override
  public RefreshEventsUseCase get() {
    // Each call resolves the providers again and makes a fresh use case. Any state the use case
    // keeps is therefore per instance, unless the repositories it receives are shared.
    return newInstance(eventsRepositoryProvider.get(), trainingsRepositoryProvider.get(), userProvider.get());
  }

  public static RefreshEventsUseCase_Factory create(
      Provider<IEventsRepository> eventsRepositoryProvider,
      Provider<ITrainingRepository> trainingsRepositoryProvider,
      Provider<IUserProvider> userProvider) {
    return new RefreshEventsUseCase_Factory(eventsRepositoryProvider, trainingsRepositoryProvider, userProvider);
  }

  public static RefreshEventsUseCase newInstance(IEventsRepository eventsRepository,
      ITrainingRepository trainingsRepository, IUserProvider userProvider) {
    return new RefreshEventsUseCase(eventsRepository, trainingsRepository, userProvider);
  }
}
