/*
 * Dagger factory that yields RunningSessionEnrollSettings, needing nothing but a Context from its
 * provider.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunningSessionEnrollSettings_Factory implements Factory<RunningSessionEnrollSettings> {
  private final Provider<Context> contextProvider;

  public RunningSessionEnrollSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The provider is queried on each call, not once at construction, so a provider that hands out
   * different Contexts produces settings bound to different Contexts.
   */
  @Override
  public RunningSessionEnrollSettings get() {
    return newInstance(contextProvider.get());
  }

  public static RunningSessionEnrollSettings_Factory create(Provider<Context> contextProvider) {
    return new RunningSessionEnrollSettings_Factory(contextProvider);
  }

  public static RunningSessionEnrollSettings newInstance(Context context) {
    return new RunningSessionEnrollSettings(context);
  }
}
