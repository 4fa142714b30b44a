/*
 * Supplies EventsFeatureSettings to Dagger: get() obtains a Context from contextProvider and
 * passes it to newInstance, which constructs the settings.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsFeatureSettings_Factory implements Factory<EventsFeatureSettings> {
  private final Provider<Context> contextProvider;

  public EventsFeatureSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call reads the provider again and returns a new instance; this factory caches nothing.
   */
  @Override
  public EventsFeatureSettings get() {
    return newInstance(contextProvider.get());
  }

  public static EventsFeatureSettings_Factory create(Provider<Context> contextProvider) {
    return new EventsFeatureSettings_Factory(contextProvider);
  }

  public static EventsFeatureSettings newInstance(Context context) {
    return new EventsFeatureSettings(context);
  }
}
