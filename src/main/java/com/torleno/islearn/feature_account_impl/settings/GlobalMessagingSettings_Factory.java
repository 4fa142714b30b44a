/*
 * Supplies GlobalMessagingSettings to Dagger: get() asks contextProvider for a Context and passes
 * it to newInstance, which constructs the settings object.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalMessagingSettings_Factory implements Factory<GlobalMessagingSettings> {
  private final Provider<Context> contextProvider;

  public GlobalMessagingSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call reads the provider again and returns a new instance; this factory caches nothing.
   */
  @Override
  public GlobalMessagingSettings get() {
    return newInstance(contextProvider.get());
  }

  public static GlobalMessagingSettings_Factory create(Provider<Context> contextProvider) {
    return new GlobalMessagingSettings_Factory(contextProvider);
  }

  public static GlobalMessagingSettings newInstance(Context context) {
    return new GlobalMessagingSettings(context);
  }
}
