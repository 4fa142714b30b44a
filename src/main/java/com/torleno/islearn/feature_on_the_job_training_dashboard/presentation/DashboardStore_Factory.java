/*
 * Supplies DashboardStore for Dagger from four providers: the initial state, the executor, the
 * reducer and the dashboard synchronizer. get resolves each one and builds a new store through
 * newInstance, while create only wraps the providers.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation;

import com.torleno.islearn.feature_supervisor_dashboard_api.IDashboardSynchronizer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardStore_Factory implements Factory<DashboardStore> {
  private final Provider<DashboardState> initialStateProvider;

  private final Provider<DashboardExecutor> executorProvider;

  private final Provider<DashboardReducer> reducerProvider;

  private final Provider<IDashboardSynchronizer> synchronizerProvider;

  public DashboardStore_Factory(Provider<DashboardState> initialStateProvider, Provider<DashboardExecutor> executorProvider, Provider<DashboardReducer> reducerProvider, Provider<IDashboardSynchronizer> synchronizerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
    this.synchronizerProvider = synchronizerProvider;
  }

  @Override
  public DashboardStore get() {
    // The single executor resolved here is passed to Store and also kept by DashboardStore for the
    // filter counter, so both uses share one instance per store.
    return newInstance(initialStateProvider.get(), executorProvider.get(), reducerProvider.get(), synchronizerProvider.get());
  }

  public static DashboardStore_Factory create(Provider<DashboardState> initialStateProvider, Provider<DashboardExecutor> executorProvider, Provider<DashboardReducer> reducerProvider, Provider<IDashboardSynchronizer> synchronizerProvider) {
    return new DashboardStore_Factory(initialStateProvider, executorProvider, reducerProvider, synchronizerProvider);
  }

  /**
   * Builds a store from ready values, in the same order as the DashboardStore constructor.
   */
  public static DashboardStore newInstance(DashboardState initialState, DashboardExecutor executor, DashboardReducer reducer, IDashboardSynchronizer synchronizer) {
    return new DashboardStore(initialState, executor, reducer, synchronizer);
  }
}
