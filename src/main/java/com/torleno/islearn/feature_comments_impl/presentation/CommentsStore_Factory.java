/*
 * Dagger Factory for CommentsStore that combines the initial CommentsState, a CommentsExecutor and
 * a CommentsReducer. Each get resolves the three providers in that order and constructs a new
 * store. Because the state binding is unscoped, each store starts from its own default state.
 */
package com.torleno.islearn.feature_comments_impl.presentation;

import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsStore_Factory implements Factory<CommentsStore> {
  private final Provider<CommentsState> initialStateProvider;

  private final Provider<CommentsExecutor> executorProvider;

  private final Provider<CommentsReducer> reducerProvider;

  public CommentsStore_Factory(Provider<CommentsState> initialStateProvider, Provider<CommentsExecutor> executorProvider, Provider<CommentsReducer> reducerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public CommentsStore get() {
    // The three dependencies are resolved fresh on every call, so separate stores do not share an
    // executor or reducer unless those bindings are scoped.
    return newInstance(initialStateProvider.get(), executorProvider.get(), reducerProvider.get());
  }

  public static CommentsStore_Factory create(Provider<CommentsState> initialStateProvider, Provider<CommentsExecutor> executorProvider, Provider<CommentsReducer> reducerProvider) {
    return new CommentsStore_Factory(initialStateProvider, executorProvider, reducerProvider);
  }

  /**
   * Lets a caller build a store from values it already has, in constructor order: state, executor,
   * reducer.
   */
  public static CommentsStore newInstance(CommentsState initialState, CommentsExecutor executor, CommentsReducer reducer) {
    return new CommentsStore(initialState, executor, reducer);
  }
}
