/*
 * Supplies FeaturesSettings to Dagger: get() takes a Context from contextProvider and hands it to
 * newInstance, which constructs the settings.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturesSettings_Factory implements Factory<FeaturesSettings> {
  private final Provider<Context> contextProvider;

  public FeaturesSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call asks the provider again and builds a new instance; nothing is kept.
   */
  @Override
  public FeaturesSettings get() {
    return newInstance(contextProvider.get());
  }

  public static FeaturesSettings_Factory create(Provider<Context> contextProvider) {
    return new FeaturesSettings_Factory(contextProvider);
  }

  public static FeaturesSettings newInstance(Context context) {
    return new FeaturesSettings(context);
  }
}
