/*
 * A Dagger factory for KnowledgeBaseAppearanceSettingsStorage. Each get() takes a context from its
 * provider and builds a new storage around it, keeping no instance itself. create only wraps a
 * provider, and newInstance builds the storage directly from a given context.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeBaseAppearanceSettingsStorage_Factory implements Factory<KnowledgeBaseAppearanceSettingsStorage> {
  private final Provider<Context> contextProvider;

  public KnowledgeBaseAppearanceSettingsStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KnowledgeBaseAppearanceSettingsStorage get() {
    return newInstance(contextProvider.get());
  }

  public static KnowledgeBaseAppearanceSettingsStorage_Factory create(Provider<Context> contextProvider) {
    return new KnowledgeBaseAppearanceSettingsStorage_Factory(contextProvider);
  }

  public static KnowledgeBaseAppearanceSettingsStorage newInstance(Context context) {
    return new KnowledgeBaseAppearanceSettingsStorage(context);
  }
}
