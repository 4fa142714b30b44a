/*
 * Supplies MessagingSettings to Dagger: get() takes a Context from contextProvider and hands it to
 * newInstance, which constructs the settings.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagingSettings_Factory implements Factory<MessagingSettings> {
  private final Provider<Context> contextProvider;

  public MessagingSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call asks the provider again and builds a new instance; nothing is kept.
   */
  @Override
  public MessagingSettings get() {
    return newInstance(contextProvider.get());
  }

  public static MessagingSettings_Factory create(Provider<Context> contextProvider) {
    return new MessagingSettings_Factory(contextProvider);
  }

  public static MessagingSettings newInstance(Context context) {
    return new MessagingSettings(context);
  }
}
