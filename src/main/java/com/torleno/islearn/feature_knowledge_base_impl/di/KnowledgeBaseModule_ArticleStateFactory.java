/*
 * Supplies an ArticleState to Dagger by calling the module's articleState on each get, with no
 * caching in this class. The static articleState can also be called directly and throws if the
 * module returns null.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di;

import com.torleno.islearn.feature_knowledge_base_impl.presentation.article.ArticleState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeBaseModule_ArticleStateFactory implements Factory<ArticleState> {
  private final KnowledgeBaseModule module;

  public KnowledgeBaseModule_ArticleStateFactory(KnowledgeBaseModule module) {
    this.module = module;
  }

  @Override
  public ArticleState get() {
    return articleState(module);
  }

  public static KnowledgeBaseModule_ArticleStateFactory create(KnowledgeBaseModule module) {
    return new KnowledgeBaseModule_ArticleStateFactory(module);
  }

  public static ArticleState articleState(KnowledgeBaseModule instance) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.articleState());
  }
}
