/*
 * Supplies a DownloadsState to Dagger by calling the module's downloadsState on each get. The
 * static downloadsState does the same without a factory instance and null-checks the result.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di;

import com.torleno.islearn.feature_knowledge_base_impl.presentation.downloads.DownloadsState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeBaseModule_DownloadsStateFactory implements Factory<DownloadsState> {
  private final KnowledgeBaseModule module;

  public KnowledgeBaseModule_DownloadsStateFactory(KnowledgeBaseModule module) {
    this.module = module;
  }

  @Override
  public DownloadsState get() {
    return downloadsState(module);
  }

  public static KnowledgeBaseModule_DownloadsStateFactory create(KnowledgeBaseModule module) {
    return new KnowledgeBaseModule_DownloadsStateFactory(module);
  }

  public static DownloadsState downloadsState(KnowledgeBaseModule instance) {
    // A module returning null causes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.downloadsState());
  }
}
