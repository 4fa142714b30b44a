/*
 * Dagger Factory for EventsFilter: it keeps a provider for the clock and, on each get(), resolves
 * it and builds a new filter with that clock.
 */
package com.torleno.islearn.feature_events_impl.domain.list;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventsFilter_Factory implements Factory<EventsFilter> {
  private final Provider<IThreeTenDateProvider> dateProviderProvider;

  public EventsFilter_Factory(Provider<IThreeTenDateProvider> dateProviderProvider) {
    this.dateProviderProvider = dateProviderProvider;
  }

  @Override
  public EventsFilter get() {
    // The clock is resolved each time a filter is built, not when the factory is created.
    return newInstance(dateProviderProvider.get());
  }

  public static EventsFilter_Factory create(Provider<IThreeTenDateProvider> dateProviderProvider) {
    return new EventsFilter_Factory(dateProviderProvider);
  }

  public static EventsFilter newInstance(IThreeTenDateProvider dateProvider) {
    return new EventsFilter(dateProvider);
  }
}
