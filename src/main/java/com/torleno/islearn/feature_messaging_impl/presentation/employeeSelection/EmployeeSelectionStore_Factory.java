/*
 * Assembles an EmployeeSelectionStore from an initial EmployeeSelectionState, an
 * EmployeeSelectionExecutor and an EmployeeSelectionReducer obtained through providers. The
 * constructor and create only hold the providers, and get resolves them in that order on each
 * call. newInstance performs the actual construction, so it can also be called directly with
 * ready-made parts.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.employeeSelection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeSelectionStore_Factory implements Factory<EmployeeSelectionStore> {
  private final Provider<EmployeeSelectionState> initialStateProvider;

  private final Provider<EmployeeSelectionExecutor> executorProvider;

  private final Provider<EmployeeSelectionReducer> reducerProvider;

  public EmployeeSelectionStore_Factory(
      Provider<EmployeeSelectionState> initialStateProvider,
      Provider<EmployeeSelectionExecutor> executorProvider,
      Provider<EmployeeSelectionReducer> reducerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public EmployeeSelectionStore get() {
    // Each call resolves all three providers again and builds a separate store, so two calls to
    // get return two distinct stores.
    return newInstance(initialStateProvider.get(), executorProvider.get(), reducerProvider.get());
  }

  public static EmployeeSelectionStore_Factory create(
      Provider<EmployeeSelectionState> initialStateProvider,
      Provider<EmployeeSelectionExecutor> executorProvider,
      Provider<EmployeeSelectionReducer> reducerProvider) {
    return new EmployeeSelectionStore_Factory(initialStateProvider, executorProvider, reducerProvider);
  }

  public static EmployeeSelectionStore newInstance(EmployeeSelectionState initialState,
      EmployeeSelectionExecutor executor, EmployeeSelectionReducer reducer) {
    return new EmployeeSelectionStore(initialState, executor, reducer);
  }
}
