/*
 * Supplies NewEmployeeSettings to Dagger: get() obtains a Context from contextProvider and passes
 * it to newInstance, which constructs the settings.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewEmployeeSettings_Factory implements Factory<NewEmployeeSettings> {
  private final Provider<Context> contextProvider;

  public NewEmployeeSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Every call reads the provider again and returns a new instance; this factory caches nothing.
   */
  @Override
  public NewEmployeeSettings get() {
    return newInstance(contextProvider.get());
  }

  public static NewEmployeeSettings_Factory create(Provider<Context> contextProvider) {
    return new NewEmployeeSettings_Factory(contextProvider);
  }

  public static NewEmployeeSettings newInstance(Context context) {
    return new NewEmployeeSettings(context);
  }
}
