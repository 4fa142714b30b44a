/*
 * Lets Dagger obtain CatalogEventsState by calling the matching provider method of the
 * EventsModule it holds.
 */
package com.torleno.islearn.feature_events_impl.di;

import com.torleno.islearn.feature_events_impl.presentation.catalog.CatalogEventsState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsModule_CatalogEventsStateFactory implements Factory<CatalogEventsState> {
  private final EventsModule module;

  public EventsModule_CatalogEventsStateFactory(EventsModule module) {
    this.module = module;
  }

  @Override
  public CatalogEventsState get() {
    // The module method runs on every get(), so sharing one state depends on that method and the
    // component's scoping.
    return catalogEventsState(module);
  }

  public static EventsModule_CatalogEventsStateFactory create(EventsModule module) {
    return new EventsModule_CatalogEventsStateFactory(module);
  }

  public static CatalogEventsState catalogEventsState(EventsModule instance) {
    // A null from the module method fails here, at checkNotNullFromProvides, instead of later in a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.catalogEventsState());
  }
}
