/*
 * Dagger factory that produces OnTheJobTrainingSettings: create takes a Context provider, and get
 * builds instances on demand.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnTheJobTrainingSettings_Factory implements Factory<OnTheJobTrainingSettings> {
  private final Provider<Context> contextProvider;

  public OnTheJobTrainingSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context lazily, at each get, and routes it through newInstance, so the provider
   * path and direct construction share one constructor call.
   */
  @Override
  public OnTheJobTrainingSettings get() {
    return newInstance(contextProvider.get());
  }

  public static OnTheJobTrainingSettings_Factory create(Provider<Context> contextProvider) {
    return new OnTheJobTrainingSettings_Factory(contextProvider);
  }

  public static OnTheJobTrainingSettings newInstance(Context context) {
    return new OnTheJobTrainingSettings(context);
  }
}
