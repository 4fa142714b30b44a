/*
 * Dagger factory for OnTheJobTrainingStore. It keeps providers for the initial state, the
 * executor, the reducer and a SessionInfoUpdater. Each get() takes one value from each and builds
 * a new store. The store starts its work in its constructor: it checks the session count and
 * subscribes to session updates and list changes. So each get() starts that work again for the new
 * store.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation;

import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionView.SessionInfoUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnTheJobTrainingStore_Factory implements Factory<OnTheJobTrainingStore> {
  private final Provider<OnTheJobTrainingState> initialStateProvider;

  private final Provider<OnTheJobTrainingExecutor> executorProvider;

  private final Provider<OnTheJobTrainingReducer> reducerProvider;

  /**
   * The store refreshes either the session or the list on each update from this updater, depending
   * on which screen is shown at that moment.
   */
  private final Provider<SessionInfoUpdater> sessionInfoUpdaterProvider;

  public OnTheJobTrainingStore_Factory(Provider<OnTheJobTrainingState> initialStateProvider, Provider<OnTheJobTrainingExecutor> executorProvider, Provider<OnTheJobTrainingReducer> reducerProvider, Provider<SessionInfoUpdater> sessionInfoUpdaterProvider) {
    this.initialStateProvider = initialStateProvider;
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
    this.sessionInfoUpdaterProvider = sessionInfoUpdaterProvider;
  }

  @Override
  public OnTheJobTrainingStore get() {
    return newInstance(initialStateProvider.get(), executorProvider.get(), reducerProvider.get(), sessionInfoUpdaterProvider.get());
  }

  public static OnTheJobTrainingStore_Factory create(Provider<OnTheJobTrainingState> initialStateProvider, Provider<OnTheJobTrainingExecutor> executorProvider, Provider<OnTheJobTrainingReducer> reducerProvider, Provider<SessionInfoUpdater> sessionInfoUpdaterProvider) {
    return new OnTheJobTrainingStore_Factory(initialStateProvider, executorProvider, reducerProvider, sessionInfoUpdaterProvider);
  }

  public static OnTheJobTrainingStore newInstance(OnTheJobTrainingState initialState, OnTheJobTrainingExecutor executor, OnTheJobTrainingReducer reducer, SessionInfoUpdater sessionInfoUpdater) {
    return new OnTheJobTrainingStore(initialState, executor, reducer, sessionInfoUpdater);
  }
}
