/*
 * Supplies BaseFolderStore instances through Dagger. The factory keeps one provider for each
 * constructor argument and asks every provider for a value whenever a store is requested.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.folder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseFolderStore_Factory implements Factory<BaseFolderStore> {
  private final Provider<FolderState> initialStateProvider;

  private final Provider<BaseFolderExecutor> executorProvider;

  private final Provider<BaseFolderReducer> reducerProvider;

  public BaseFolderStore_Factory(Provider<FolderState> initialStateProvider, Provider<BaseFolderExecutor> executorProvider, Provider<BaseFolderReducer> reducerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public BaseFolderStore get() {
    // Each call reads all three providers again and builds a new store, so whether the state,
    // executor or reducer are shared depends on how those providers are scoped.
    return newInstance(initialStateProvider.get(), executorProvider.get(), reducerProvider.get());
  }

  public static BaseFolderStore_Factory create(Provider<FolderState> initialStateProvider, Provider<BaseFolderExecutor> executorProvider, Provider<BaseFolderReducer> reducerProvider) {
    return new BaseFolderStore_Factory(initialStateProvider, executorProvider, reducerProvider);
  }

  /**
   * Builds a store from values that are already resolved; get() goes through here, so both paths
   * construct the store the same way.
   */
  public static BaseFolderStore newInstance(FolderState initialState, BaseFolderExecutor executor, BaseFolderReducer reducer) {
    return new BaseFolderStore(initialState, executor, reducer);
  }
}
