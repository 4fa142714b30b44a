/*
 * Supplies KnowledgeBaseSettings to Dagger: get() obtains a Context from contextProvider and
 * passes it to newInstance, which constructs the settings.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeBaseSettings_Factory implements Factory<KnowledgeBaseSettings> {
  private final Provider<Context> contextProvider;

  public KnowledgeBaseSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Every call reads the provider again and returns a new instance; this factory caches nothing.
   */
  @Override
  public KnowledgeBaseSettings get() {
    return newInstance(contextProvider.get());
  }

  public static KnowledgeBaseSettings_Factory create(Provider<Context> contextProvider) {
    return new KnowledgeBaseSettings_Factory(contextProvider);
  }

  public static KnowledgeBaseSettings newInstance(Context context) {
    return new KnowledgeBaseSettings(context);
  }
}
