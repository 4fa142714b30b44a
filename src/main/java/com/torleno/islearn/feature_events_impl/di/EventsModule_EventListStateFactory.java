/*
 * Builds EventListState through EventsModule.eventListState, passing it an
 * IEmptyListImageFeatureToggle taken from an injected Provider. The factory holds the toggle's
 * provider rather than a toggle instance, so the toggle is fetched anew on every get(). The toggle
 * and the module then go to a static helper that rejects a null result.
 */
package com.torleno.islearn.feature_events_impl.di;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_events_impl.presentation.list.EventListState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsModule_EventListStateFactory implements Factory<EventListState> {
  private final EventsModule module;

  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  public EventsModule_EventListStateFactory(EventsModule module,
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    this.module = module;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
  }

  @Override
  public EventListState get() {
    // The toggle is resolved from its provider before the module method runs, and any exception
    // from that provider propagates out of get().
    return eventListState(module, emptyListImageFeatureToggleProvider.get());
  }

  public static EventsModule_EventListStateFactory create(EventsModule module,
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    return new EventsModule_EventListStateFactory(module, emptyListImageFeatureToggleProvider);
  }

  public static EventListState eventListState(EventsModule instance,
      IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    // Throws NullPointerException when the module returns null for this toggle.
    return Preconditions.checkNotNullFromProvides(instance.eventListState(emptyListImageFeatureToggle));
  }
}
