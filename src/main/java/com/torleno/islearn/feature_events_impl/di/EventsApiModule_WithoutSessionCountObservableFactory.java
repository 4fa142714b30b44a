/*
 * Supplies the concrete WithoutSessionCountObservable type, not an interface, from
 * EventsApiModule.withoutSessionCountObservable() through a Dagger Factory. get() hands the stored
 * module to the static helper.
 */
package com.torleno.islearn.feature_events_impl.di;

import com.torleno.islearn.feature_events_impl.domain.list.WithoutSessionCountObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsApiModule_WithoutSessionCountObservableFactory implements Factory<WithoutSessionCountObservable> {
  private final EventsApiModule module;

  public EventsApiModule_WithoutSessionCountObservableFactory(EventsApiModule module) {
    this.module = module;
  }

  @Override
  public WithoutSessionCountObservable get() {
    // This factory calls the module method anew every time, so whether callers share one instance
    // depends on the module method.
    return withoutSessionCountObservable(module);
  }

  public static EventsApiModule_WithoutSessionCountObservableFactory create(EventsApiModule module) {
    return new EventsApiModule_WithoutSessionCountObservableFactory(module);
  }

  public static WithoutSessionCountObservable withoutSessionCountObservable(EventsApiModule instance) {
    // A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.withoutSessionCountObservable());
  }
}
