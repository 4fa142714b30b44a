/*
 * Dagger Factory for EventListFilterProvider, which needs no dependencies: create returns one
 * lazily built shared factory, while get and newInstance build a new provider, starting from empty
 * filters, on every call.
 */
package com.torleno.islearn.feature_events_impl.domain.catalog.filter;

import dagger.internal.Factory;

public final class EventListFilterProvider_Factory implements Factory<EventListFilterProvider> {
  @Override
  public EventListFilterProvider get() {
    return newInstance();
  }

  public static EventListFilterProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventListFilterProvider newInstance() {
    return new EventListFilterProvider();
  }

  private static final class InstanceHolder {
    private static final EventListFilterProvider_Factory INSTANCE = new EventListFilterProvider_Factory();
  }
}
