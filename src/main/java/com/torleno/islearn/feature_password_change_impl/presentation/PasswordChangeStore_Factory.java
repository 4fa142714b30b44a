/*
 * Dagger factory for PasswordChangeStore. It keeps providers for the initial state, executor and
 * reducer and, on each get, resolves all three and builds a new store.
 */
package com.torleno.islearn.feature_password_change_impl.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordChangeStore_Factory implements Factory<PasswordChangeStore> {
  /**
   * The initial state comes from the graph, so its binding decides the starting screen and
   * isEmptyImageEnabled.
   */
  private final Provider<PasswordChangeState> initialStateProvider;

  private final Provider<PasswordChangeExecutor> executorProvider;

  private final Provider<PasswordChangeReducer> reducerProvider;

  public PasswordChangeStore_Factory(Provider<PasswordChangeState> initialStateProvider, Provider<PasswordChangeExecutor> executorProvider, Provider<PasswordChangeReducer> reducerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public PasswordChangeStore get() {
    // Each store gets whatever instances the providers yield: new ones, unless a provider is
    // scoped.
    return newInstance(initialStateProvider.get(), executorProvider.get(), reducerProvider.get());
  }

  public static PasswordChangeStore_Factory create(Provider<PasswordChangeState> initialStateProvider, Provider<PasswordChangeExecutor> executorProvider, Provider<PasswordChangeReducer> reducerProvider) {
    return new PasswordChangeStore_Factory(initialStateProvider, executorProvider, reducerProvider);
  }

  public static PasswordChangeStore newInstance(PasswordChangeState initialState, PasswordChangeExecutor executor, PasswordChangeReducer reducer) {
    return new PasswordChangeStore(initialState, executor, reducer);
  }
}
