/*
 * Builds a LearnerSessionsStore from four providers, fetching the initial state, the executor, the
 * reducer and the updater anew on each get call. The store subscribes to the updater's signals as
 * it is constructed. The updater passed here must therefore be the same object that other screens
 * call update on, or their refreshes never reach this tab.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnerSessionsStore_Factory implements Factory<LearnerSessionsStore> {
  private final Provider<LearnerSessionsState> initialStateProvider;

  private final Provider<LearnerExecutor> executorProvider;

  private final Provider<LearnerReducer> reducerProvider;

  private final Provider<LearnerSessionListUpdater> updaterProvider;

  public LearnerSessionsStore_Factory(Provider<LearnerSessionsState> initialStateProvider, Provider<LearnerExecutor> executorProvider, Provider<LearnerReducer> reducerProvider, Provider<LearnerSessionListUpdater> updaterProvider) {
    this.initialStateProvider = initialStateProvider;
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
    this.updaterProvider = updaterProvider;
  }

  @Override
  public LearnerSessionsStore get() {
    // The providers are read in the store constructor's order: initial state, executor, reducer,
    // updater.
    return newInstance(initialStateProvider.get(), executorProvider.get(), reducerProvider.get(), updaterProvider.get());
  }

  /**
   * Only stores the providers; nothing is built until get is called.
   */
  public static LearnerSessionsStore_Factory create(Provider<LearnerSessionsState> initialStateProvider, Provider<LearnerExecutor> executorProvider, Provider<LearnerReducer> reducerProvider, Provider<LearnerSessionListUpdater> updaterProvider) {
    return new LearnerSessionsStore_Factory(initialStateProvider, executorProvider, reducerProvider, updaterProvider);
  }

  public static LearnerSessionsStore newInstance(LearnerSessionsState initialState, LearnerExecutor executor, LearnerReducer reducer, LearnerSessionListUpdater updater) {
    return new LearnerSessionsStore(initialState, executor, reducer, updater);
  }
}
