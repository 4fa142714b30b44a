/*
 * Supplies GamificationSettings to Dagger: get() obtains a Context from contextProvider and passes
 * it to newInstance, which constructs the settings.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamificationSettings_Factory implements Factory<GamificationSettings> {
  private final Provider<Context> contextProvider;

  public GamificationSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Every call reads the provider again and returns a new instance; this factory caches nothing.
   */
  @Override
  public GamificationSettings get() {
    return newInstance(contextProvider.get());
  }

  public static GamificationSettings_Factory create(Provider<Context> contextProvider) {
    return new GamificationSettings_Factory(contextProvider);
  }

  public static GamificationSettings newInstance(Context context) {
    return new GamificationSettings(context);
  }
}
