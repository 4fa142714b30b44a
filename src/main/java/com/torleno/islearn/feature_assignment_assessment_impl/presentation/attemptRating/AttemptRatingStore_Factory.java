/*
 * Dagger factory for AttemptRatingStore. It holds one provider each for the executor, the reducer
 * and the starting AttemptRatingState. On each get() it reads all three and builds a new store, so
 * each store starts from whatever state the state provider gives at that moment.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AttemptRatingStore_Factory implements Factory<AttemptRatingStore> {
  private final Provider<AttemptRatingExecutor> executorProvider;

  private final Provider<AttemptRatingReducer> reducerProvider;

  private final Provider<AttemptRatingState> initialStateProvider;

  public AttemptRatingStore_Factory(Provider<AttemptRatingExecutor> executorProvider, Provider<AttemptRatingReducer> reducerProvider, Provider<AttemptRatingState> initialStateProvider) {
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
    this.initialStateProvider = initialStateProvider;
  }

  @Override
  public AttemptRatingStore get() {
    // Arguments go in the store constructor's order: executor, reducer, then the initial state.
    return newInstance(executorProvider.get(), reducerProvider.get(), initialStateProvider.get());
  }

  public static AttemptRatingStore_Factory create(Provider<AttemptRatingExecutor> executorProvider, Provider<AttemptRatingReducer> reducerProvider, Provider<AttemptRatingState> initialStateProvider) {
    return new AttemptRatingStore_Factory(executorProvider, reducerProvider, initialStateProvider);
  }

  public static AttemptRatingStore newInstance(AttemptRatingExecutor executor, AttemptRatingReducer reducer, AttemptRatingState initialState) {
    return new AttemptRatingStore(executor, reducer, initialState);
  }
}
