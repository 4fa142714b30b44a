/*
 * Creates EventsRepository through the Dagger Factory interface. It holds nine providers: cache,
 * gateway, storage, events settings, date provider, storage updater, coroutine context, user
 * repository and list filter provider. Each get call asks every provider for a value and passes
 * the nine values to newInstance in the constructor's order. create builds the factory from the
 * same providers, and newInstance builds the repository directly from values already at hand.
 */
package com.torleno.islearn.feature_events_impl.repository.meeting;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;
import com.torleno.islearn.feature_account_api.domain.settings.IEventsSettings;
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.EventListFilterProvider;
import com.torleno.islearn.feature_events_impl.domain.list.EventListCache;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventsRepository_Factory implements Factory<EventsRepository> {
  /**
   * Supplies the events list cache. Whether each get receives the same instance depends on this
   * provider's scope.
   */
  private final Provider<EventListCache> cacheProvider;

  private final Provider<IEventsGateway> gatewayProvider;

  private final Provider<IEventsStorage> storageProvider;

  private final Provider<IEventsSettings> eventsSettingsProvider;

  private final Provider<IDateProvider> dateProviderProvider;

  /**
   * Supplies the component the repository uses to update storage, separate from the storage
   * provider above.
   */
  private final Provider<EventsStorageUpdater> storageUpdaterProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<EventListFilterProvider> filtersProviderProvider;

  /**
   * The constructor only stores the providers. Nothing is created until get is called.
   */
  public EventsRepository_Factory(Provider<EventListCache> cacheProvider,
      Provider<IEventsGateway> gatewayProvider,
      Provider<IEventsStorage> storageProvider,
      Provider<IEventsSettings> eventsSettingsProvider,
      Provider<IDateProvider> dateProviderProvider,
      Provider<EventsStorageUpdater> storageUpdaterProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<EventListFilterProvider> filtersProviderProvider) {
    this.cacheProvider = cacheProvider;
    this.gatewayProvider = gatewayProvider;
    this.storageProvider = storageProvider;
    this.eventsSettingsProvider = eventsSettingsProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.storageUpdaterProvider = storageUpdaterProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.filtersProviderProvider = filtersProviderProvider;
  }

  @Override
  public EventsRepository get() {
    // Asks all nine providers again on every call, so a new repository is built each time. Any
    // sharing of its parts depends on each provider's scope.
    return newInstance(cacheProvider.get(), gatewayProvider.get(), storageProvider.get(), eventsSettingsProvider.get(), dateProviderProvider.get(), storageUpdaterProvider.get(), coroutineContextProviderProvider.get(), userRepositoryProvider.get(), filtersProviderProvider.get());
  }

  public static EventsRepository_Factory create(Provider<EventListCache> cacheProvider,
      Provider<IEventsGateway> gatewayProvider,
      Provider<IEventsStorage> storageProvider,
      Provider<IEventsSettings> eventsSettingsProvider,
      Provider<IDateProvider> dateProviderProvider,
      Provider<EventsStorageUpdater> storageUpdaterProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<EventListFilterProvider> filtersProviderProvider) {
    // Passes the providers through unchanged and in the same order as the constructor.
    return new EventsRepository_Factory(cacheProvider, gatewayProvider, storageProvider, eventsSettingsProvider, dateProviderProvider, storageUpdaterProvider, coroutineContextProviderProvider, userRepositoryProvider, filtersProviderProvider);
  }

  /**
   * The parameter order has to stay aligned with the EventsRepository constructor, because get
   * relies on this method to build the instance.
   */
  public static EventsRepository newInstance(EventListCache cache, IEventsGateway gateway, IEventsStorage storage, IEventsSettings eventsSettings, IDateProvider dateProvider, EventsStorageUpdater storageUpdater, CoroutineContextProvider coroutineContextProvider, IUserRepository userRepository, EventListFilterProvider filtersProvider) {
    // Builds the repository from the given values, with no provider lookups.
    return new EventsRepository(cache, gateway, storage, eventsSettings, dateProvider, storageUpdater, coroutineContextProvider, userRepository, filtersProvider);
  }
}
