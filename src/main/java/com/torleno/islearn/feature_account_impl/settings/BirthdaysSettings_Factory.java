/*
 * Supplies BirthdaysSettings to Dagger: get() takes a Context from contextProvider and hands it to
 * newInstance, which constructs the settings.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BirthdaysSettings_Factory implements Factory<BirthdaysSettings> {
  private final Provider<Context> contextProvider;

  public BirthdaysSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call asks the provider again and builds a new instance; nothing is kept.
   */
  @Override
  public BirthdaysSettings get() {
    return newInstance(contextProvider.get());
  }

  public static BirthdaysSettings_Factory create(Provider<Context> contextProvider) {
    return new BirthdaysSettings_Factory(contextProvider);
  }

  public static BirthdaysSettings newInstance(Context context) {
    return new BirthdaysSettings(context);
  }
}
