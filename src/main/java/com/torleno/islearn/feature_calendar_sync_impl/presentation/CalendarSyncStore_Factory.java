/*
 * Dagger factory for CalendarSyncStore. It keeps providers for the initial state, the executor and
 * the reducer. On each get it pulls a value from each provider and builds a new store. Because the
 * store's init sends Init, every store built here starts with that action.
 */
package com.torleno.islearn.feature_calendar_sync_impl.presentation;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CalendarSyncStore_Factory implements Factory<CalendarSyncStore> {
  private final Provider<CalendarSyncState> initialStateProvider;

  private final Provider<CalendarSyncExecutor> executorProvider;

  private final Provider<CalendarSyncReducer> reducerProvider;

  public CalendarSyncStore_Factory(Provider<CalendarSyncState> initialStateProvider,
      Provider<CalendarSyncExecutor> executorProvider,
      Provider<CalendarSyncReducer> reducerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public CalendarSyncStore get() {
    // The providers are read in constructor order. Whether each one returns a new or a shared
    // value depends on the component's bindings.
    return newInstance(initialStateProvider.get(), executorProvider.get(), reducerProvider.get());
  }

  public static CalendarSyncStore_Factory create(Provider<CalendarSyncState> initialStateProvider,
      Provider<CalendarSyncExecutor> executorProvider,
      Provider<CalendarSyncReducer> reducerProvider) {
    return new CalendarSyncStore_Factory(initialStateProvider, executorProvider, reducerProvider);
  }

  public static CalendarSyncStore newInstance(CalendarSyncState initialState, CalendarSyncExecutor executor, CalendarSyncReducer reducer) {
    return new CalendarSyncStore(initialState, executor, reducer);
  }
}
