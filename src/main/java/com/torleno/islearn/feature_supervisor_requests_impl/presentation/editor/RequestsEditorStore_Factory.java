/*
 * Builds a RequestsEditorStore for Dagger from three providers: the initial editor state, its
 * reducer and its executor. get reads each provider once per call and passes the values to
 * newInstance, so each call yields a new store. create wraps providers the caller supplies, and
 * newInstance takes ready values.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor;

import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.RequestsEditorState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestsEditorStore_Factory implements Factory<RequestsEditorStore> {
  private final Provider<RequestsEditorState> initialStateProvider;

  private final Provider<RequestsEditorReducer> reducerProvider;

  private final Provider<RequestsEditorExecutor> executorProvider;

  public RequestsEditorStore_Factory(Provider<RequestsEditorState> initialStateProvider, Provider<RequestsEditorReducer> reducerProvider, Provider<RequestsEditorExecutor> executorProvider) {
    this.initialStateProvider = initialStateProvider;
    this.reducerProvider = reducerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public RequestsEditorStore get() {
    // A new initial state, reducer and executor are fetched on every get. Whether two stores share
    // any of them depends on how those types are bound.
    return newInstance(initialStateProvider.get(), reducerProvider.get(), executorProvider.get());
  }

  public static RequestsEditorStore_Factory create(Provider<RequestsEditorState> initialStateProvider, Provider<RequestsEditorReducer> reducerProvider, Provider<RequestsEditorExecutor> executorProvider) {
    return new RequestsEditorStore_Factory(initialStateProvider, reducerProvider, executorProvider);
  }

  public static RequestsEditorStore newInstance(RequestsEditorState initialState, RequestsEditorReducer reducer, RequestsEditorExecutor executor) {
    return new RequestsEditorStore(initialState, reducer, executor);
  }
}
