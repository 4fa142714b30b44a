/*
 * Supplies AuthFeatureSettings to Dagger: get() obtains a Context from contextProvider and passes
 * it to newInstance, which calls the constructor.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthFeatureSettings_Factory implements Factory<AuthFeatureSettings> {
  private final Provider<Context> contextProvider;

  public AuthFeatureSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call reads the provider again and returns a new instance; this factory caches nothing.
   */
  @Override
  public AuthFeatureSettings get() {
    return newInstance(contextProvider.get());
  }

  public static AuthFeatureSettings_Factory create(Provider<Context> contextProvider) {
    return new AuthFeatureSettings_Factory(contextProvider);
  }

  public static AuthFeatureSettings newInstance(Context context) {
    return new AuthFeatureSettings(context);
  }
}
