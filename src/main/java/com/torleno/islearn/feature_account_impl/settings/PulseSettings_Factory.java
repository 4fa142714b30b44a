/*
 * Dagger factory that makes PulseSettings from a Context supplied through a provider.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulseSettings_Factory implements Factory<PulseSettings> {
  private final Provider<Context> contextProvider;

  public PulseSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * A new PulseSettings comes back on every call; whether the Context itself is shared depends on
   * the provider passed to create.
   */
  @Override
  public PulseSettings get() {
    return newInstance(contextProvider.get());
  }

  public static PulseSettings_Factory create(Provider<Context> contextProvider) {
    return new PulseSettings_Factory(contextProvider);
  }

  public static PulseSettings newInstance(Context context) {
    return new PulseSettings(context);
  }
}
