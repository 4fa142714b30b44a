/*
 * A Dagger Factory for SessionCreationStore. get reads the initial state, executor, reducer and
 * root executor providers in constructor order and builds the store through newInstance; create
 * wraps the providers. Each store subscribes to the root executor's behaviour when it is built.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation;

import com.torleno.islearn.feature_on_the_job_training_impl.presentation.OnTheJobTrainingExecutor;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionCreationStore_Factory implements Factory<SessionCreationStore> {
  private final Provider<SessionCreationState> initialStateProvider;

  private final Provider<SessionCreationExecutor> executorProvider;

  private final Provider<SessionCreationReducer> reducerProvider;

  private final Provider<OnTheJobTrainingExecutor> rootExecutorProvider;

  public SessionCreationStore_Factory(Provider<SessionCreationState> initialStateProvider, Provider<SessionCreationExecutor> executorProvider, Provider<SessionCreationReducer> reducerProvider, Provider<OnTheJobTrainingExecutor> rootExecutorProvider) {
    this.initialStateProvider = initialStateProvider;
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
    this.rootExecutorProvider = rootExecutorProvider;
  }

  @Override
  public SessionCreationStore get() {
    // Each call builds a new store from the values the four providers give.
    return newInstance(initialStateProvider.get(), executorProvider.get(), reducerProvider.get(), rootExecutorProvider.get());
  }

  public static SessionCreationStore_Factory create(Provider<SessionCreationState> initialStateProvider, Provider<SessionCreationExecutor> executorProvider, Provider<SessionCreationReducer> reducerProvider, Provider<OnTheJobTrainingExecutor> rootExecutorProvider) {
    return new SessionCreationStore_Factory(initialStateProvider, executorProvider, reducerProvider, rootExecutorProvider);
  }

  public static SessionCreationStore newInstance(SessionCreationState initialState, SessionCreationExecutor executor, SessionCreationReducer reducer, OnTheJobTrainingExecutor rootExecutor) {
    return new SessionCreationStore(initialState, executor, reducer, rootExecutor);
  }
}
