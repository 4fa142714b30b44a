/*
 * Supplies MobileScreenshotsSettings to Dagger: get() asks contextProvider for a Context and hands
 * it to newInstance, which constructs the settings object.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileScreenshotsSettings_Factory implements Factory<MobileScreenshotsSettings> {
  private final Provider<Context> contextProvider;

  public MobileScreenshotsSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call reads the provider again and builds a new instance; nothing is cached.
   */
  @Override
  public MobileScreenshotsSettings get() {
    return newInstance(contextProvider.get());
  }

  public static MobileScreenshotsSettings_Factory create(Provider<Context> contextProvider) {
    return new MobileScreenshotsSettings_Factory(contextProvider);
  }

  public static MobileScreenshotsSettings newInstance(Context context) {
    return new MobileScreenshotsSettings(context);
  }
}
