/*
 * Supplies CalendarSyncSettings to Dagger: get() obtains a Context from contextProvider and passes
 * it to newInstance, which constructs the settings.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarSyncSettings_Factory implements Factory<CalendarSyncSettings> {
  private final Provider<Context> contextProvider;

  public CalendarSyncSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Every call reads the provider again and returns a new instance; this factory caches nothing.
   */
  @Override
  public CalendarSyncSettings get() {
    return newInstance(contextProvider.get());
  }

  public static CalendarSyncSettings_Factory create(Provider<Context> contextProvider) {
    return new CalendarSyncSettings_Factory(contextProvider);
  }

  public static CalendarSyncSettings newInstance(Context context) {
    return new CalendarSyncSettings(context);
  }
}
