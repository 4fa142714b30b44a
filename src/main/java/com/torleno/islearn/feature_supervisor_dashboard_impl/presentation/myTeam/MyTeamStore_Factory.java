/*
 * Builds MyTeamStore for Dagger from four providers: the initial state, the executor, the reducer
 * and the dashboard synchronizer. Each get() reads all four and constructs a new store through
 * newInstance(). That store's init block immediately starts collecting the synchronizer and its
 * own state.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam;

import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.root.DashboardSynchronizer;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTeamStore_Factory implements Factory<MyTeamStore> {
  private final Provider<MyTeamState> initialStateProvider;

  private final Provider<MyTeamExecutor> executorProvider;

  private final Provider<MyTeamReducer> reducerProvider;

  private final Provider<DashboardSynchronizer> synchronizerProvider;

  public MyTeamStore_Factory(Provider<MyTeamState> initialStateProvider, Provider<MyTeamExecutor> executorProvider, Provider<MyTeamReducer> reducerProvider, Provider<DashboardSynchronizer> synchronizerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
    this.synchronizerProvider = synchronizerProvider;
  }

  @Override
  public MyTeamStore get() {
    // The single executor read here serves the store twice, as the Store's executor and as the
    // target of changeFiltersCounter, so both uses see the same instance.
    return newInstance(initialStateProvider.get(), executorProvider.get(), reducerProvider.get(), synchronizerProvider.get());
  }

  public static MyTeamStore_Factory create(Provider<MyTeamState> initialStateProvider, Provider<MyTeamExecutor> executorProvider, Provider<MyTeamReducer> reducerProvider, Provider<DashboardSynchronizer> synchronizerProvider) {
    return new MyTeamStore_Factory(initialStateProvider, executorProvider, reducerProvider, synchronizerProvider);
  }

  public static MyTeamStore newInstance(MyTeamState initialState, MyTeamExecutor executor, MyTeamReducer reducer, DashboardSynchronizer synchronizer) {
    return new MyTeamStore(initialState, executor, reducer, synchronizer);
  }
}
