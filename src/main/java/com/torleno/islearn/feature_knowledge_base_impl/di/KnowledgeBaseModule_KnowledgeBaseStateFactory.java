/*
 * Supplies a KnowledgeBaseState to Dagger by calling the module's knowledgeBaseState on each get.
 * create and the constructor only keep the module, and the static method null-checks what it
 * returns.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di;

import com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase.KnowledgeBaseState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeBaseModule_KnowledgeBaseStateFactory implements Factory<KnowledgeBaseState> {
  private final KnowledgeBaseModule module;

  public KnowledgeBaseModule_KnowledgeBaseStateFactory(KnowledgeBaseModule module) {
    this.module = module;
  }

  @Override
  public KnowledgeBaseState get() {
    return knowledgeBaseState(module);
  }

  public static KnowledgeBaseModule_KnowledgeBaseStateFactory create(KnowledgeBaseModule module) {
    return new KnowledgeBaseModule_KnowledgeBaseStateFactory(module);
  }

  public static KnowledgeBaseState knowledgeBaseState(KnowledgeBaseModule instance) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.knowledgeBaseState());
  }
}
