/*
 * Dagger Factory that obtains CatalogEventListFilterState from
 * EventsModule.catalogEventListFilterState(). It calls the module method through a static helper
 * on every get().
 */
package com.torleno.islearn.feature_events_impl.di;

import com.torleno.islearn.feature_events_impl.presentation.catalogFilters.CatalogEventListFilterState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsModule_CatalogEventListFilterStateFactory implements Factory<CatalogEventListFilterState> {
  /**
   * Set once in the constructor, so all get() calls use this same module instance.
   */
  private final EventsModule module;

  public EventsModule_CatalogEventListFilterStateFactory(EventsModule module) {
    this.module = module;
  }

  @Override
  public CatalogEventListFilterState get() {
    return catalogEventListFilterState(module);
  }

  public static EventsModule_CatalogEventListFilterStateFactory create(EventsModule module) {
    return new EventsModule_CatalogEventListFilterStateFactory(module);
  }

  public static CatalogEventListFilterState catalogEventListFilterState(EventsModule instance) {
    // Rejects a null state with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.catalogEventListFilterState());
  }
}
