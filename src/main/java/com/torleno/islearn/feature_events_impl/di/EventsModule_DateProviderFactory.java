/*
 * Lets Dagger obtain IDateProvider from the EventsModule it holds, calling the module's
 * dateProvider method.
 */
package com.torleno.islearn.feature_events_impl.di;

import com.torleno.islearn.coreutils.time.IDateProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsModule_DateProviderFactory implements Factory<IDateProvider> {
  private final EventsModule module;

  public EventsModule_DateProviderFactory(EventsModule module) {
    this.module = module;
  }

  @Override
  public IDateProvider get() {
    return dateProvider(module);
  }

  public static EventsModule_DateProviderFactory create(EventsModule module) {
    return new EventsModule_DateProviderFactory(module);
  }

  public static IDateProvider dateProvider(EventsModule instance) {
    // The module method is called on each get(); a null result throws in checkNotNullFromProvides
    // rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.dateProvider());
  }
}
