/*
 * Dagger factory for NewsSettings, whose only dependency is a Context taken from the injected
 * provider.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsSettings_Factory implements Factory<NewsSettings> {
  private final Provider<Context> contextProvider;

  public NewsSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is resolved on every call rather than at construction, and each call returns a new
   * NewsSettings through newInstance.
   */
  @Override
  public NewsSettings get() {
    return newInstance(contextProvider.get());
  }

  public static NewsSettings_Factory create(Provider<Context> contextProvider) {
    return new NewsSettings_Factory(contextProvider);
  }

  public static NewsSettings newInstance(Context context) {
    return new NewsSettings(context);
  }
}
