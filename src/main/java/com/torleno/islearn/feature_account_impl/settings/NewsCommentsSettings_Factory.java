/*
 * Dagger factory that builds a NewsCommentsSettings from a Context; create wraps the provider, and
 * get resolves it and passes it to newInstance.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsCommentsSettings_Factory implements Factory<NewsCommentsSettings> {
  private final Provider<Context> contextProvider;

  public NewsCommentsSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here: each get call pulls a Context from the provider and constructs a fresh
   * NewsCommentsSettings.
   */
  @Override
  public NewsCommentsSettings get() {
    return newInstance(contextProvider.get());
  }

  public static NewsCommentsSettings_Factory create(Provider<Context> contextProvider) {
    return new NewsCommentsSettings_Factory(contextProvider);
  }

  public static NewsCommentsSettings newInstance(Context context) {
    return new NewsCommentsSettings(context);
  }
}
