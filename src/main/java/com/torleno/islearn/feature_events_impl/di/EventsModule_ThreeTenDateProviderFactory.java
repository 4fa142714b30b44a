/*
 * Provides IThreeTenDateProvider through EventsModule.threeTenDateProvider(), with get()
 * forwarding the stored module to the static helper.
 */
package com.torleno.islearn.feature_events_impl.di;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsModule_ThreeTenDateProviderFactory implements Factory<IThreeTenDateProvider> {
  private final EventsModule module;

  public EventsModule_ThreeTenDateProviderFactory(EventsModule module) {
    this.module = module;
  }

  @Override
  public IThreeTenDateProvider get() {
    return threeTenDateProvider(module);
  }

  public static EventsModule_ThreeTenDateProviderFactory create(EventsModule module) {
    return new EventsModule_ThreeTenDateProviderFactory(module);
  }

  public static IThreeTenDateProvider threeTenDateProvider(EventsModule instance) {
    // The module's result is checked for null, and a null raises NullPointerException rather than
    // reaching injection sites.
    return Preconditions.checkNotNullFromProvides(instance.threeTenDateProvider());
  }
}
