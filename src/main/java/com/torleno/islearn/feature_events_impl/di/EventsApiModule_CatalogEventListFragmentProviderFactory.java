/*
 * Wraps EventsApiModule.catalogEventListFragmentProvider() as a Dagger Factory. The module given
 * at construction is stored, and on each get() it goes to a static helper that invokes the module
 * method and guards against null.
 */
package com.torleno.islearn.feature_events_impl.di;

import com.torleno.islearn.feature_events_api.ICatalogEventListFragmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsApiModule_CatalogEventListFragmentProviderFactory implements Factory<ICatalogEventListFragmentProvider> {
  private final EventsApiModule module;

  public EventsApiModule_CatalogEventListFragmentProviderFactory(EventsApiModule module) {
    this.module = module;
  }

  @Override
  public ICatalogEventListFragmentProvider get() {
    return catalogEventListFragmentProvider(module);
  }

  public static EventsApiModule_CatalogEventListFragmentProviderFactory create(
      EventsApiModule module) {
    // Gives the same result as the public constructor and serves as the static entry point for
    // component code.
    return new EventsApiModule_CatalogEventListFragmentProviderFactory(module);
  }

  public static ICatalogEventListFragmentProvider catalogEventListFragmentProvider(
      EventsApiModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.catalogEventListFragmentProvider());
  }
}
