/*
 * Exposes EventsApiModule.eventListFilterProvider() to Dagger as a Factory. Each get() delegates
 * to a static helper that calls the module method on the stored module.
 */
package com.torleno.islearn.feature_events_impl.di;

import com.torleno.islearn.feature_events_api.filters.IEventListFilterProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsApiModule_EventListFilterProviderFactory implements Factory<IEventListFilterProvider> {
  private final EventsApiModule module;

  public EventsApiModule_EventListFilterProviderFactory(EventsApiModule module) {
    this.module = module;
  }

  @Override
  public IEventListFilterProvider get() {
    return eventListFilterProvider(module);
  }

  public static EventsApiModule_EventListFilterProviderFactory create(EventsApiModule module) {
    return new EventsApiModule_EventListFilterProviderFactory(module);
  }

  public static IEventListFilterProvider eventListFilterProvider(EventsApiModule instance) {
    // checkNotNullFromProvides throws NullPointerException on a null return, so this binding never
    // yields null.
    return Preconditions.checkNotNullFromProvides(instance.eventListFilterProvider());
  }
}
