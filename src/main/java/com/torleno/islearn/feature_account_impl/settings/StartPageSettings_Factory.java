/*
 * Dagger factory creating StartPageSettings; its only state is the Context provider given to
 * create or the constructor.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartPageSettings_Factory implements Factory<StartPageSettings> {
  private final Provider<Context> contextProvider;

  public StartPageSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Defers the Context lookup to call time and constructs through newInstance, so each get gives a
   * separate StartPageSettings.
   */
  @Override
  public StartPageSettings get() {
    return newInstance(contextProvider.get());
  }

  public static StartPageSettings_Factory create(Provider<Context> contextProvider) {
    return new StartPageSettings_Factory(contextProvider);
  }

  public static StartPageSettings newInstance(Context context) {
    return new StartPageSettings(context);
  }
}
