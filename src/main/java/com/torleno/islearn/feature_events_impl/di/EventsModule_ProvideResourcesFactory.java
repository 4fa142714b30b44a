/*
 * Lets Dagger obtain Resources through EventsModule, passing it the Context taken from the
 * injected provider.
 */
package com.torleno.islearn.feature_events_impl.di;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EventsModule_ProvideResourcesFactory implements Factory<Resources> {
  private final EventsModule module;

  private final Provider<Context> contextProvider;

  public EventsModule_ProvideResourcesFactory(EventsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // The Context provider is resolved on every get(), so each call asks the module again with the
    // Context current at that moment.
    return provideResources(module, contextProvider.get());
  }

  public static EventsModule_ProvideResourcesFactory create(EventsModule module, Provider<Context> contextProvider) {
    return new EventsModule_ProvideResourcesFactory(module, contextProvider);
  }

  public static Resources provideResources(EventsModule instance, Context context) {
    // The module turns the Context into Resources; checkNotNullFromProvides throws if it returns
    // null, so injected classes never see a null Resources.
    return Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }
}
