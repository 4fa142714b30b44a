/*
 * Supplies a MaterialInfoState to Dagger by calling the module's materialInfoState on each get.
 * The static materialInfoState lets callers use the module directly, with the same null check.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di;

import com.torleno.islearn.feature_knowledge_base_impl.presentation.info.MaterialInfoState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeBaseModule_MaterialInfoStateFactory implements Factory<MaterialInfoState> {
  private final KnowledgeBaseModule module;

  public KnowledgeBaseModule_MaterialInfoStateFactory(KnowledgeBaseModule module) {
    this.module = module;
  }

  @Override
  public MaterialInfoState get() {
    return materialInfoState(module);
  }

  public static KnowledgeBaseModule_MaterialInfoStateFactory create(KnowledgeBaseModule module) {
    return new KnowledgeBaseModule_MaterialInfoStateFactory(module);
  }

  public static MaterialInfoState materialInfoState(KnowledgeBaseModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.materialInfoState());
  }
}
