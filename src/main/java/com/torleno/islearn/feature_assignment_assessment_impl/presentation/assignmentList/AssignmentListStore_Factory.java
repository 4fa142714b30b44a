/*
 * Builds AssignmentListStore for Dagger from providers of the executor, the reducer and the
 * initial state. create only keeps the providers. Each get call resolves all three in constructor
 * order and passes them to newInstance, producing a new store.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList;

import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.state.AssignmentListState;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AssignmentListStore_Factory implements Factory<AssignmentListStore> {
  private final Provider<AssignmentListExecutor> executorProvider;

  private final Provider<AssignmentListReducer> reducerProvider;

  private final Provider<AssignmentListState> initialStateProvider;

  public AssignmentListStore_Factory(Provider<AssignmentListExecutor> executorProvider, Provider<AssignmentListReducer> reducerProvider, Provider<AssignmentListState> initialStateProvider) {
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
    this.initialStateProvider = initialStateProvider;
  }

  @Override
  public AssignmentListStore get() {
    // The initial state is requested anew on every get, so whether two stores start from one
    // shared state object depends on that provider's binding, not on this factory.
    return newInstance(executorProvider.get(), reducerProvider.get(), initialStateProvider.get());
  }

  public static AssignmentListStore_Factory create(Provider<AssignmentListExecutor> executorProvider, Provider<AssignmentListReducer> reducerProvider, Provider<AssignmentListState> initialStateProvider) {
    return new AssignmentListStore_Factory(executorProvider, reducerProvider, initialStateProvider);
  }

  public static AssignmentListStore newInstance(AssignmentListExecutor executor, AssignmentListReducer reducer, AssignmentListState initialState) {
    return new AssignmentListStore(executor, reducer, initialState);
  }
}
