/*
 * A Dagger factory for AccountKnowledgeBaseSettingsStorage. Each get() asks the context provider
 * for a context and builds a new storage from it; the factory keeps no instance of its own. create
 * only wraps a provider, and newInstance builds the storage from a context given directly.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountKnowledgeBaseSettingsStorage_Factory implements Factory<AccountKnowledgeBaseSettingsStorage> {
  private final Provider<Context> contextProvider;

  public AccountKnowledgeBaseSettingsStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountKnowledgeBaseSettingsStorage get() {
    return newInstance(contextProvider.get());
  }

  public static AccountKnowledgeBaseSettingsStorage_Factory create(Provider<Context> contextProvider) {
    return new AccountKnowledgeBaseSettingsStorage_Factory(contextProvider);
  }

  public static AccountKnowledgeBaseSettingsStorage newInstance(Context context) {
    return new AccountKnowledgeBaseSettingsStorage(context);
  }
}
