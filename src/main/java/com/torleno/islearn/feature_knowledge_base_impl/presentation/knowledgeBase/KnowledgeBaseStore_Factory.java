/*
 * Supplies KnowledgeBaseStore by combining a starting state, the executor and the reducer. Each
 * get() resolves the three providers and builds a new store, and the state provider decides which
 * state instance seeds it.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeBaseStore_Factory implements Factory<KnowledgeBaseStore> {
  private final Provider<KnowledgeBaseState> initialStateProvider;

  private final Provider<KnowledgeBaseExecutor> executorProvider;

  private final Provider<KnowledgeBaseReducer> reducerProvider;

  public KnowledgeBaseStore_Factory(Provider<KnowledgeBaseState> initialStateProvider, Provider<KnowledgeBaseExecutor> executorProvider, Provider<KnowledgeBaseReducer> reducerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public KnowledgeBaseStore get() {
    // The argument order state, executor, reducer matches the store's own constructor. It does not
    // match the base Store's order of executor, reducer, state that BaseFolderStore passes upward.
    return newInstance(initialStateProvider.get(), executorProvider.get(), reducerProvider.get());
  }

  public static KnowledgeBaseStore_Factory create(Provider<KnowledgeBaseState> initialStateProvider, Provider<KnowledgeBaseExecutor> executorProvider, Provider<KnowledgeBaseReducer> reducerProvider) {
    return new KnowledgeBaseStore_Factory(initialStateProvider, executorProvider, reducerProvider);
  }

  public static KnowledgeBaseStore newInstance(KnowledgeBaseState initialState, KnowledgeBaseExecutor executor, KnowledgeBaseReducer reducer) {
    return new KnowledgeBaseStore(initialState, executor, reducer);
  }
}
