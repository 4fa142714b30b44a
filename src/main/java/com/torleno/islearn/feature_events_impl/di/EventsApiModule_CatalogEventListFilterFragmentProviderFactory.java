/*
 * Adapts EventsApiModule's catalogEventListFilterFragmentProvider() method to Dagger's Factory
 * interface. The module passed to the constructor or to create() is kept, and each get() hands it
 * to a static helper that calls the module method and rejects a null result.
 */
package com.torleno.islearn.feature_events_impl.di;

import com.torleno.islearn.feature_events_api.ICatalogEventListFilterFragmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsApiModule_CatalogEventListFilterFragmentProviderFactory implements Factory<ICatalogEventListFilterFragmentProvider> {
  private final EventsApiModule module;

  public EventsApiModule_CatalogEventListFilterFragmentProviderFactory(EventsApiModule module) {
    this.module = module;
  }

  @Override
  public ICatalogEventListFilterFragmentProvider get() {
    // There is no caching, so each call invokes the module method again.
    return catalogEventListFilterFragmentProvider(module);
  }

  public static EventsApiModule_CatalogEventListFilterFragmentProviderFactory create(
      EventsApiModule module) {
    return new EventsApiModule_CatalogEventListFilterFragmentProviderFactory(module);
  }

  public static ICatalogEventListFilterFragmentProvider catalogEventListFilterFragmentProvider(
      EventsApiModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returned null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.catalogEventListFilterFragmentProvider());
  }
}
