/*
 * Dagger factory for CalendarSyncReducer: create hands out one shared factory, and both get and
 * newInstance build a new reducer on every call.
 */
package com.torleno.islearn.feature_calendar_sync_impl.presentation;

import dagger.internal.Factory;

public final class CalendarSyncReducer_Factory implements Factory<CalendarSyncReducer> {
  @Override
  public CalendarSyncReducer get() {
    return newInstance();
  }

  public static CalendarSyncReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalendarSyncReducer newInstance() {
    return new CalendarSyncReducer();
  }

  /**
   * The holder class delays building the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final CalendarSyncReducer_Factory INSTANCE = new CalendarSyncReducer_Factory();
  }
}
