/*
 * Supplies KnowledgeBaseFileManager to Dagger from a Context provider, and every get() builds a
 * new manager. Managers built from the same context resolve the same knowledge_base directory, so
 * separate instances agree on which files they own.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeBaseFileManager_Factory implements Factory<KnowledgeBaseFileManager> {
  private final Provider<Context> contextProvider;

  public KnowledgeBaseFileManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KnowledgeBaseFileManager get() {
    return newInstance(contextProvider.get());
  }

  public static KnowledgeBaseFileManager_Factory create(Provider<Context> contextProvider) {
    return new KnowledgeBaseFileManager_Factory(contextProvider);
  }

  public static KnowledgeBaseFileManager newInstance(Context context) {
    return new KnowledgeBaseFileManager(context);
  }
}
