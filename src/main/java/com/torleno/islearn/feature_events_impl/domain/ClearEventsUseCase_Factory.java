/*
 * Supplies ClearEventsUseCase objects to a Dagger object graph. It pulls an events repository, a
 * training repository and an event list filter provider from three javax.inject providers and
 * passes them to the use case constructor. The factory holds only the providers, and each get()
 * call asks all three for a value and builds a new use case, so it keeps no instance of its own.
 */
package com.torleno.islearn.feature_events_impl.domain;

import com.torleno.islearn.feature_events_impl.domain.catalog.filter.EventListFilterProvider;
import com.torleno.islearn.feature_events_impl.domain.training.ITrainingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearEventsUseCase_Factory implements Factory<ClearEventsUseCase> {
  private final Provider<IEventsRepository> eventsRepositoryProvider;

  private final Provider<ITrainingRepository> trainingsRepositoryProvider;

  private final Provider<EventListFilterProvider> filtersProvider;

  public ClearEventsUseCase_Factory(Provider<IEventsRepository> eventsRepositoryProvider,
      Provider<ITrainingRepository> trainingsRepositoryProvider,
      Provider<EventListFilterProvider> filtersProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.trainingsRepositoryProvider = trainingsRepositoryProvider;
    this.filtersProvider = filtersProvider;
  }

  @Override
  public ClearEventsUseCase get() {
    // The providers are read in constructor-argument order on every call. Whether they hand back
    // shared or fresh objects depends on how each binding is scoped, not on this class.
    return newInstance(eventsRepositoryProvider.get(), trainingsRepositoryProvider.get(), filtersProvider.get());
  }

  public static ClearEventsUseCase_Factory create(
      Provider<IEventsRepository> eventsRepositoryProvider,
      Provider<ITrainingRepository> trainingsRepositoryProvider,
      Provider<EventListFilterProvider> filtersProvider) {
    return new ClearEventsUseCase_Factory(eventsRepositoryProvider, trainingsRepositoryProvider, filtersProvider);
  }

  public static ClearEventsUseCase newInstance(IEventsRepository eventsRepository,
      ITrainingRepository trainingsRepository, EventListFilterProvider filters) {
    return new ClearEventsUseCase(eventsRepository, trainingsRepository, filters);
  }
}
