/*
 * Supplies KnowledgeBaseReducer with its one dependency, a KnowledgeBaseMainPageItemsPreparer. The
 * provider is resolved on each get(), so every call builds a new reducer.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeBaseReducer_Factory implements Factory<KnowledgeBaseReducer> {
  private final Provider<KnowledgeBaseMainPageItemsPreparer> knowledgeBaseMainPageItemsPreparerProvider;

  public KnowledgeBaseReducer_Factory(Provider<KnowledgeBaseMainPageItemsPreparer> knowledgeBaseMainPageItemsPreparerProvider) {
    this.knowledgeBaseMainPageItemsPreparerProvider = knowledgeBaseMainPageItemsPreparerProvider;
  }

  @Override
  public KnowledgeBaseReducer get() {
    // Nothing is cached here, so any reuse of a reducer or preparer has to come from the scope of
    // the bindings behind these providers.
    return newInstance(knowledgeBaseMainPageItemsPreparerProvider.get());
  }

  public static KnowledgeBaseReducer_Factory create(Provider<KnowledgeBaseMainPageItemsPreparer> knowledgeBaseMainPageItemsPreparerProvider) {
    return new KnowledgeBaseReducer_Factory(knowledgeBaseMainPageItemsPreparerProvider);
  }

  public static KnowledgeBaseReducer newInstance(KnowledgeBaseMainPageItemsPreparer knowledgeBaseMainPageItemsPreparer) {
    return new KnowledgeBaseReducer(knowledgeBaseMainPageItemsPreparer);
  }
}
