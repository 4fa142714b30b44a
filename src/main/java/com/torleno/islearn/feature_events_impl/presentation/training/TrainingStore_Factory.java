/*
 * Dagger factory for TrainingStore. Each get asks its three providers for an initial state, an
 * executor and a reducer and builds a new store from them. create wraps a given set of providers
 * in a new factory, and newInstance builds a store from ready values.
 */
package com.torleno.islearn.feature_events_impl.presentation.training;

import com.torleno.islearn.feature_events_impl.presentation.training.reducer.TrainingReducer;
import com.torleno.islearn.feature_events_impl.presentation.training.state.TrainingState;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrainingStore_Factory implements Factory<TrainingStore> {
  private final Provider<TrainingState> initialStateProvider;

  private final Provider<TrainingExecutor> executorProvider;

  private final Provider<TrainingReducer> reducerProvider;

  public TrainingStore_Factory(Provider<TrainingState> initialStateProvider,
      Provider<TrainingExecutor> executorProvider,
      Provider<TrainingReducer> reducerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public TrainingStore get() {
    // The providers are asked on every call, so two stores share an executor or a reducer only if
    // those providers return the same object.
    return newInstance(initialStateProvider.get(), executorProvider.get(), reducerProvider.get());
  }

  public static TrainingStore_Factory create(Provider<TrainingState> initialStateProvider,
      Provider<TrainingExecutor> executorProvider,
      Provider<TrainingReducer> reducerProvider) {
    return new TrainingStore_Factory(initialStateProvider, executorProvider, reducerProvider);
  }

  public static TrainingStore newInstance(TrainingState initialState, TrainingExecutor executor, TrainingReducer reducer) {
    return new TrainingStore(initialState, executor, reducer);
  }
}
