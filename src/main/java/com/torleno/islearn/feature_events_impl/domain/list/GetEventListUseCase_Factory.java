/*
 * Builds GetEventListUseCase from the current-user provider, an events filter, the event list
 * cache and the training list cache. Both caches are handed in together, so the use case has the
 * event and training lists available; which one it reads, and when, is decided inside the use
 * case, not here. Each get() resolves all four providers and builds a new use case via
 * newInstance.
 */
package com.torleno.islearn.feature_events_impl.domain.list;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_events_impl.domain.training.TrainingListCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEventListUseCase_Factory implements Factory<GetEventListUseCase> {
  /**
   * Despite the field name, this holds a javax.inject Provider of IUserProvider. get() must call
   * its get() to obtain the IUserProvider that is passed on as the first argument.
   */
  private final Provider<IUserProvider> userProvider;

  private final Provider<EventsFilter> eventsFilterProvider;

  private final Provider<EventListCache> eventListCacheProvider;

  private final Provider<TrainingListCache> trainingListCacheProvider;

  public GetEventListUseCase_Factory(Provider<IUserProvider> userProvider,
      Provider<EventsFilter> eventsFilterProvider,
      Provider<EventListCache> eventListCacheProvider,
      Provider<TrainingListCache> trainingListCacheProvider) {
    this.userProvider = userProvider;
    this.eventsFilterProvider = eventsFilterProvider;
    this.eventListCacheProvider = eventListCacheProvider;
    this.trainingListCacheProvider = trainingListCacheProvider;
  }

  @Override
  public GetEventListUseCase get() {
    return newInstance(userProvider.get(), eventsFilterProvider.get(), eventListCacheProvider.get(), trainingListCacheProvider.get());
  }

  public static GetEventListUseCase_Factory create(Provider<IUserProvider> userProvider,
      Provider<EventsFilter> eventsFilterProvider,
      Provider<EventListCache> eventListCacheProvider,
      Provider<TrainingListCache> trainingListCacheProvider) {
    return new GetEventListUseCase_Factory(userProvider, eventsFilterProvider, eventListCacheProvider, trainingListCacheProvider);
  }

  public static GetEventListUseCase newInstance(IUserProvider userProvider,
      EventsFilter eventsFilter, EventListCache eventListCache,
      TrainingListCache trainingListCache) {
    return new GetEventListUseCase(userProvider, eventsFilter, eventListCache, trainingListCache);
  }
}
