/*
 * Dagger factory for FiltersStore. It holds providers for the starting FilterState, the executor
 * and the reducer. On each get() it reads all three in the store constructor's order and builds a
 * new store. The provided starting state is what the store holds until the executor's onInit
 * reduces in the synchronizer's current filters.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters;

import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.state.FilterState;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FiltersStore_Factory implements Factory<FiltersStore> {
  private final Provider<FilterState> initialStateProvider;

  private final Provider<FiltersExecutor> executorProvider;

  private final Provider<FiltersReducer> reducerProvider;

  public FiltersStore_Factory(Provider<FilterState> initialStateProvider, Provider<FiltersExecutor> executorProvider, Provider<FiltersReducer> reducerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public FiltersStore get() {
    // State comes first here to match FiltersStore's constructor, not Store's.
    return newInstance(initialStateProvider.get(), executorProvider.get(), reducerProvider.get());
  }

  public static FiltersStore_Factory create(Provider<FilterState> initialStateProvider, Provider<FiltersExecutor> executorProvider, Provider<FiltersReducer> reducerProvider) {
    return new FiltersStore_Factory(initialStateProvider, executorProvider, reducerProvider);
  }

  public static FiltersStore newInstance(FilterState initialState, FiltersExecutor executor, FiltersReducer reducer) {
    return new FiltersStore(initialState, executor, reducer);
  }
}
