/*
 * Dagger factory that constructs PasswordChangeSettings, holding only a provider of the Context it
 * needs.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordChangeSettings_Factory implements Factory<PasswordChangeSettings> {
  private final Provider<Context> contextProvider;

  public PasswordChangeSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PasswordChangeSettings get() {
    return newInstance(contextProvider.get());
  }

  public static PasswordChangeSettings_Factory create(Provider<Context> contextProvider) {
    return new PasswordChangeSettings_Factory(contextProvider);
  }

  /**
   * Static entry point that skips the provider; get delegates here after resolving the Context, so
   * the constructor call lives in this one place.
   */
  public static PasswordChangeSettings newInstance(Context context) {
    return new PasswordChangeSettings(context);
  }
}
