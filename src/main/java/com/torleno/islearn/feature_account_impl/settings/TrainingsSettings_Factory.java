/*
 * Dagger factory building TrainingsSettings from an injected Context provider.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingsSettings_Factory implements Factory<TrainingsSettings> {
  private final Provider<Context> contextProvider;

  public TrainingsSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each invocation resolves the Context anew and constructs a new TrainingsSettings through
   * newInstance; the factory holds nothing but the provider.
   */
  @Override
  public TrainingsSettings get() {
    return newInstance(contextProvider.get());
  }

  public static TrainingsSettings_Factory create(Provider<Context> contextProvider) {
    return new TrainingsSettings_Factory(contextProvider);
  }

  public static TrainingsSettings newInstance(Context context) {
    return new TrainingsSettings(context);
  }
}
