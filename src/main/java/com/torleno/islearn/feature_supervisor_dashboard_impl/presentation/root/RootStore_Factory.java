/*
 * Builds RootStore for Dagger from providers of its initial MyTeamRootState, its reducer and its
 * executor. get() draws one of each per call, so the starting state is whatever the
 * MyTeamRootState binding supplies; default() is not called here. create wraps the providers, and
 * newInstance builds a store from ready values.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.root;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootStore_Factory implements Factory<RootStore> {
  private final Provider<MyTeamRootState> initialStateProvider;

  private final Provider<RootReducer> reducerProvider;

  private final Provider<RootExecutor> executorProvider;

  public RootStore_Factory(Provider<MyTeamRootState> initialStateProvider, Provider<RootReducer> reducerProvider, Provider<RootExecutor> executorProvider) {
    this.initialStateProvider = initialStateProvider;
    this.reducerProvider = reducerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public RootStore get() {
    return newInstance(initialStateProvider.get(), reducerProvider.get(), executorProvider.get());
  }

  public static RootStore_Factory create(Provider<MyTeamRootState> initialStateProvider, Provider<RootReducer> reducerProvider, Provider<RootExecutor> executorProvider) {
    return new RootStore_Factory(initialStateProvider, reducerProvider, executorProvider);
  }

  public static RootStore newInstance(MyTeamRootState initialState, RootReducer reducer, RootExecutor executor) {
    return new RootStore(initialState, reducer, executor);
  }
}
