/*
 * Wraps the module's calendarSyncFragmentProvider() as a provider of
 * ICalendarSyncFragmentProvider. The factory holds only the module, and get() delegates to the
 * static method on each call, so whether callers share one instance is decided by the module.
 */
package com.torleno.islearn.feature_calendar_sync_impl.di;

import com.torleno.islearn.feature_calendar_sync_api.ICalendarSyncFragmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarSyncApiModule_CalendarSyncFragmentProviderFactory implements Factory<ICalendarSyncFragmentProvider> {
  private final CalendarSyncApiModule module;

  public CalendarSyncApiModule_CalendarSyncFragmentProviderFactory(CalendarSyncApiModule module) {
    this.module = module;
  }

  @Override
  public ICalendarSyncFragmentProvider get() {
    return calendarSyncFragmentProvider(module);
  }

  public static CalendarSyncApiModule_CalendarSyncFragmentProviderFactory create(
      CalendarSyncApiModule module) {
    return new CalendarSyncApiModule_CalendarSyncFragmentProviderFactory(module);
  }

  public static ICalendarSyncFragmentProvider calendarSyncFragmentProvider(
      CalendarSyncApiModule module) {
    // A null result is rejected with a NullPointerException, so no null fragment provider reaches
    // consumers.
    return Preconditions.checkNotNullFromProvides(module.calendarSyncFragmentProvider());
  }
}
