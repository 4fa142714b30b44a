/*
 * Builds EventsStorage for Dagger around a BoxStore. get() reads the provider on every call and
 * constructs a new storage through newInstance(). create() covers the provider-based path, and
 * newInstance() the direct one.
 */
package com.torleno.islearn.feature_events_impl.repository.meeting;

import dagger.internal.Factory;
import io.objectbox.BoxStore;
import javax.inject.Provider;

public final class EventsStorage_Factory implements Factory<EventsStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  public EventsStorage_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public EventsStorage get() {
    return newInstance(boxStoreProvider.get());
  }

  public static EventsStorage_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new EventsStorage_Factory(boxStoreProvider);
  }

  public static EventsStorage newInstance(BoxStore boxStore) {
    return new EventsStorage(boxStore);
  }
}
