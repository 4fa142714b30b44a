/*
 * Builds EventsStorageUpdater for Dagger from an events storage and an analytics logger. create()
 * wraps the two providers, and newInstance() builds the updater straight from ready dependencies.
 * get() passes through newInstance(), so every call constructs a new updater.
 */
package com.torleno.islearn.feature_events_impl.repository.meeting;

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventsStorageUpdater_Factory implements Factory<EventsStorageUpdater> {
  private final Provider<IEventsStorage> storageProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public EventsStorageUpdater_Factory(Provider<IEventsStorage> storageProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.storageProvider = storageProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public EventsStorageUpdater get() {
    // Both providers are read here at call time, not in the constructor, so neither dependency is
    // resolved until an updater is requested.
    return newInstance(storageProvider.get(), analyticsLoggerProvider.get());
  }

  public static EventsStorageUpdater_Factory create(Provider<IEventsStorage> storageProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new EventsStorageUpdater_Factory(storageProvider, analyticsLoggerProvider);
  }

  public static EventsStorageUpdater newInstance(IEventsStorage storage, IAnalyticsLogger analyticsLogger) {
    return new EventsStorageUpdater(storage, analyticsLogger);
  }
}
