/*
 * Builds an AwardsSettings for Dagger from a single Context. Each get() asks the stored provider
 * for a Context and hands it to newInstance, which constructs a new AwardsSettings, so this
 * factory never keeps a built instance.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AwardsSettings_Factory implements Factory<AwardsSettings> {
  private final Provider<Context> contextProvider;

  public AwardsSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AwardsSettings get() {
    return newInstance(contextProvider.get());
  }

  public static AwardsSettings_Factory create(Provider<Context> contextProvider) {
    return new AwardsSettings_Factory(contextProvider);
  }

  public static AwardsSettings newInstance(Context context) {
    return new AwardsSettings(context);
  }
}
