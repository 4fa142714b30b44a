/*
 * Dagger factory for AttemptListStore. It holds providers for the executor, the reducer and the
 * initial state, and each get() resolves all three and constructs a new store.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AttemptListStore_Factory implements Factory<AttemptListStore> {
  private final Provider<AttemptListExecutor> executorProvider;

  private final Provider<AttemptListReducer> reducerProvider;

  /**
   * The initial state comes from its own binding, not from this factory, so the store starts from
   * whatever that binding provides.
   */
  private final Provider<AttemptListState> initialStateProvider;

  public AttemptListStore_Factory(Provider<AttemptListExecutor> executorProvider, Provider<AttemptListReducer> reducerProvider, Provider<AttemptListState> initialStateProvider) {
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
    this.initialStateProvider = initialStateProvider;
  }

  @Override
  public AttemptListStore get() {
    return newInstance(executorProvider.get(), reducerProvider.get(), initialStateProvider.get());
  }

  public static AttemptListStore_Factory create(Provider<AttemptListExecutor> executorProvider, Provider<AttemptListReducer> reducerProvider, Provider<AttemptListState> initialStateProvider) {
    return new AttemptListStore_Factory(executorProvider, reducerProvider, initialStateProvider);
  }

  /**
   * Builds a store directly from ready dependencies; create() is the provider-based form.
   */
  public static AttemptListStore newInstance(AttemptListExecutor executor, AttemptListReducer reducer, AttemptListState initialState) {
    return new AttemptListStore(executor, reducer, initialState);
  }
}
