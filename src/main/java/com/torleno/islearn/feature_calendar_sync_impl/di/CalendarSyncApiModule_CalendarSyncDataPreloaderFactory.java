/*
 * Exposes the module's calendarSyncDataPreloader() as a provider of ICalendarSyncDataPreloader.
 * get() forwards to the static method, which asks the module on every call, so whether one
 * instance is reused depends only on what the module returns.
 */
package com.torleno.islearn.feature_calendar_sync_impl.di;

import com.torleno.islearn.feature_calendar_sync_api.ICalendarSyncDataPreloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarSyncApiModule_CalendarSyncDataPreloaderFactory implements Factory<ICalendarSyncDataPreloader> {
  private final CalendarSyncApiModule module;

  public CalendarSyncApiModule_CalendarSyncDataPreloaderFactory(CalendarSyncApiModule module) {
    this.module = module;
  }

  @Override
  public ICalendarSyncDataPreloader get() {
    return calendarSyncDataPreloader(module);
  }

  public static CalendarSyncApiModule_CalendarSyncDataPreloaderFactory create(
      CalendarSyncApiModule module) {
    return new CalendarSyncApiModule_CalendarSyncDataPreloaderFactory(module);
  }

  public static ICalendarSyncDataPreloader calendarSyncDataPreloader(CalendarSyncApiModule module) {
    // A null from the module throws NullPointerException here instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(module.calendarSyncDataPreloader());
  }
}
