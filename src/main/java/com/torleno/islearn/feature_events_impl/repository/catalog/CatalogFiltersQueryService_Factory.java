/*
 * Creates CatalogFiltersQueryService through the Dagger Factory interface. The factory holds two
 * providers, and each get call asks both of them for a value before constructing. create wraps
 * ready providers, and newInstance builds the service from values already at hand.
 */
package com.torleno.islearn.feature_events_impl.repository.catalog;

import com.torleno.islearn.feature_events_impl.domain.list.EventsFilter;
import com.torleno.islearn.feature_events_impl.repository.meeting.IEventsStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CatalogFiltersQueryService_Factory implements Factory<CatalogFiltersQueryService> {
  private final Provider<IEventsStorage> storageProvider;

  private final Provider<EventsFilter> eventsFilterProvider;

  public CatalogFiltersQueryService_Factory(Provider<IEventsStorage> storageProvider,
      Provider<EventsFilter> eventsFilterProvider) {
    this.storageProvider = storageProvider;
    this.eventsFilterProvider = eventsFilterProvider;
  }

  @Override
  public CatalogFiltersQueryService get() {
    // Each call asks the providers again, so whether the storage and filter are shared depends on
    // how those providers are scoped.
    return newInstance(storageProvider.get(), eventsFilterProvider.get());
  }

  public static CatalogFiltersQueryService_Factory create(Provider<IEventsStorage> storageProvider,
      Provider<EventsFilter> eventsFilterProvider) {
    return new CatalogFiltersQueryService_Factory(storageProvider, eventsFilterProvider);
  }

  public static CatalogFiltersQueryService newInstance(IEventsStorage storage, EventsFilter eventsFilter) {
    // The argument order must match the constructor: storage, then filter.
    return new CatalogFiltersQueryService(storage, eventsFilter);
  }
}
