/*
 * Dagger Factory for EventListCache: create returns one shared factory from a lazily loaded
 * holder, while get and newInstance each build a new, empty cache.
 */
package com.torleno.islearn.feature_events_impl.domain.list;

import dagger.internal.Factory;

public final class EventListCache_Factory implements Factory<EventListCache> {
  @Override
  public EventListCache get() {
    return newInstance();
  }

  public static EventListCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventListCache newInstance() {
    return new EventListCache();
  }

  private static final class InstanceHolder {
    private static final EventListCache_Factory INSTANCE = new EventListCache_Factory();
  }
}
