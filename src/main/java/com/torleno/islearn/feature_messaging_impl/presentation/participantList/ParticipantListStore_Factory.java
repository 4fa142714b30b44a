/*
 * Supplies ParticipantListStore instances through Dagger. It keeps one provider for each
 * constructor argument, and on each get it pulls a value from every provider and hands them to the
 * store's constructor through newInstance. The static create wires a factory from providers, while
 * newInstance builds a store from values that are already resolved.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.participantList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParticipantListStore_Factory implements Factory<ParticipantListStore> {
  /**
   * Providers are held rather than values, so nothing is resolved until get is called.
   */
  private final Provider<ParticipantListState> initialStateProvider;

  private final Provider<ParticipantListExecutor> executorProvider;

  private final Provider<com.torleno.islearn.feature_messaging_impl.presentation.participantList.ParticipantListReducer> reducerProvider;

  public ParticipantListStore_Factory(Provider<ParticipantListState> initialStateProvider,
      Provider<ParticipantListExecutor> executorProvider,
      Provider<com.torleno.islearn.feature_messaging_impl.presentation.participantList.ParticipantListReducer> reducerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public ParticipantListStore get() {
    // Every call asks each provider again, so whether the state, executor and reducer are shared
    // between stores depends only on how those providers are scoped.
    return newInstance(initialStateProvider.get(), executorProvider.get(), reducerProvider.get());
  }

  /**
   * Only wraps the three providers; no store is built here.
   */
  public static ParticipantListStore_Factory create(Provider<ParticipantListState> initialStateProvider,
      Provider<ParticipantListExecutor> executorProvider,
      Provider<com.torleno.islearn.feature_messaging_impl.presentation.participantList.ParticipantListReducer> reducerProvider) {
    return new ParticipantListStore_Factory(initialStateProvider, executorProvider, reducerProvider);
  }

  /**
   * Argument order matches the store's constructor: initial state, executor, reducer.
   */
  public static ParticipantListStore newInstance(ParticipantListState initialState,
      ParticipantListExecutor executor,
      com.torleno.islearn.feature_messaging_impl.presentation.participantList.ParticipantListReducer reducer) {
    return new ParticipantListStore(initialState, executor, reducer);
  }
}
