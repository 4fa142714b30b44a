/*
 * Supplies AvatarSettings to Dagger: get() takes a Context from contextProvider and passes it to
 * newInstance, which constructs the settings.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarSettings_Factory implements Factory<AvatarSettings> {
  private final Provider<Context> contextProvider;

  public AvatarSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Every call builds a new instance from the provided Context; nothing is cached.
   */
  @Override
  public AvatarSettings get() {
    return newInstance(contextProvider.get());
  }

  public static AvatarSettings_Factory create(Provider<Context> contextProvider) {
    return new AvatarSettings_Factory(contextProvider);
  }

  public static AvatarSettings newInstance(Context context) {
    return new AvatarSettings(context);
  }
}
