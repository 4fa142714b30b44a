/*
 * Assembles a CreationStore from three parts, each drawn from its own provider: an initial
 * CreationState, a CreationExecutor and a CreationReducer. get resolves the three in that order
 * and passes them to newInstance. Nothing is cached, so every call yields a new store paired with
 * whatever state, executor and reducer the providers return at that moment.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.creation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreationStore_Factory implements Factory<CreationStore> {
  private final Provider<CreationState> initialStateProvider;

  private final Provider<CreationExecutor> executorProvider;

  private final Provider<CreationReducer> reducerProvider;

  public CreationStore_Factory(Provider<CreationState> initialStateProvider,
      Provider<CreationExecutor> executorProvider, Provider<CreationReducer> reducerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public CreationStore get() {
    return newInstance(initialStateProvider.get(), executorProvider.get(), reducerProvider.get());
  }

  public static CreationStore_Factory create(Provider<CreationState> initialStateProvider,
      Provider<CreationExecutor> executorProvider, Provider<CreationReducer> reducerProvider) {
    return new CreationStore_Factory(initialStateProvider, executorProvider, reducerProvider);
  }

  public static CreationStore newInstance(CreationState initialState, CreationExecutor executor,
      CreationReducer reducer) {
    return new CreationStore(initialState, executor, reducer);
  }
}
