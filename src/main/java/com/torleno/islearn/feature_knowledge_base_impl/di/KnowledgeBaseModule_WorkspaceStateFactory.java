/*
 * Supplies a FolderState to Dagger through the module's workspaceState, called on each get. The
 * static workspaceState does the same call and null-checks the result.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di;

import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.FolderState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeBaseModule_WorkspaceStateFactory implements Factory<FolderState> {
  private final KnowledgeBaseModule module;

  public KnowledgeBaseModule_WorkspaceStateFactory(KnowledgeBaseModule module) {
    this.module = module;
  }

  @Override
  public FolderState get() {
    return workspaceState(module);
  }

  public static KnowledgeBaseModule_WorkspaceStateFactory create(KnowledgeBaseModule module) {
    return new KnowledgeBaseModule_WorkspaceStateFactory(module);
  }

  public static FolderState workspaceState(KnowledgeBaseModule instance) {
    // Throws a NullPointerException if the module's workspaceState returns null.
    return Preconditions.checkNotNullFromProvides(instance.workspaceState());
  }
}
