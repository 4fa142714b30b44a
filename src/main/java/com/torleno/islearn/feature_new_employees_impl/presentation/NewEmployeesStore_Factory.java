/*
 * Builds NewEmployeesStore for injection from a starting state, an executor and a reducer,
 * resolving each on every get. The module returns a new default state for each request, so each
 * store starts from its own state object.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation;

import com.torleno.islearn.feature_new_employees_impl.presentation.list.NewEmployeesState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewEmployeesStore_Factory implements Factory<NewEmployeesStore> {
  private final Provider<NewEmployeesState> initialStateProvider;

  private final Provider<NewEmployeesExecutor> executorProvider;

  private final Provider<NewEmployeesReducer> reducerProvider;

  public NewEmployeesStore_Factory(Provider<NewEmployeesState> initialStateProvider, Provider<NewEmployeesExecutor> executorProvider, Provider<NewEmployeesReducer> reducerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public NewEmployeesStore get() {
    // The order follows the store's constructor: state, executor, reducer. Store itself receives
    // them as executor, reducer, state.
    return newInstance(initialStateProvider.get(), executorProvider.get(), reducerProvider.get());
  }

  public static NewEmployeesStore_Factory create(Provider<NewEmployeesState> initialStateProvider, Provider<NewEmployeesExecutor> executorProvider, Provider<NewEmployeesReducer> reducerProvider) {
    return new NewEmployeesStore_Factory(initialStateProvider, executorProvider, reducerProvider);
  }

  public static NewEmployeesStore newInstance(NewEmployeesState initialState, NewEmployeesExecutor executor, NewEmployeesReducer reducer) {
    return new NewEmployeesStore(initialState, executor, reducer);
  }
}
