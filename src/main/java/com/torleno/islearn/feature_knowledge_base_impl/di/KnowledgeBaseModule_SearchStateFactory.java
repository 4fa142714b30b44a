/*
 * Supplies a SearchState to Dagger by calling the module's searchState on each get. The static
 * searchState null-checks the module's result.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di;

import com.torleno.islearn.feature_knowledge_base_impl.presentation.search.SearchState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeBaseModule_SearchStateFactory implements Factory<SearchState> {
  private final KnowledgeBaseModule module;

  public KnowledgeBaseModule_SearchStateFactory(KnowledgeBaseModule module) {
    this.module = module;
  }

  @Override
  public SearchState get() {
    return searchState(module);
  }

  public static KnowledgeBaseModule_SearchStateFactory create(KnowledgeBaseModule module) {
    return new KnowledgeBaseModule_SearchStateFactory(module);
  }

  public static SearchState searchState(KnowledgeBaseModule instance) {
    // A null from the module is reported as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.searchState());
  }
}
