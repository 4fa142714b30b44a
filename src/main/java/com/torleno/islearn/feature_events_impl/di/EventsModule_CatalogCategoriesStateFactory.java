/*
 * Lets Dagger obtain CatalogCategoriesState from the EventsModule provider method held in this
 * factory.
 */
package com.torleno.islearn.feature_events_impl.di;

import com.torleno.islearn.feature_events_impl.presentation.catalog.categories.CatalogCategoriesState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsModule_CatalogCategoriesStateFactory implements Factory<CatalogCategoriesState> {
  private final EventsModule module;

  public EventsModule_CatalogCategoriesStateFactory(EventsModule module) {
    this.module = module;
  }

  @Override
  public CatalogCategoriesState get() {
    // Each get() calls the module method again; whether callers share one state depends on that
    // method and on the component's scoping.
    return catalogCategoriesState(module);
  }

  public static EventsModule_CatalogCategoriesStateFactory create(EventsModule module) {
    return new EventsModule_CatalogCategoriesStateFactory(module);
  }

  public static CatalogCategoriesState catalogCategoriesState(EventsModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so no null reaches the
    // injected classes.
    return Preconditions.checkNotNullFromProvides(instance.catalogCategoriesState());
  }
}
