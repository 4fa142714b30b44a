/*
 * Dagger factory for RealtimeNotificationsSettings: create captures a Context provider, and get
 * resolves it and builds a new settings object via newInstance.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealtimeNotificationsSettings_Factory implements Factory<RealtimeNotificationsSettings> {
  private final Provider<Context> contextProvider;

  public RealtimeNotificationsSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RealtimeNotificationsSettings get() {
    return newInstance(contextProvider.get());
  }

  public static RealtimeNotificationsSettings_Factory create(Provider<Context> contextProvider) {
    return new RealtimeNotificationsSettings_Factory(contextProvider);
  }

  /**
   * Takes the Context directly and calls the constructor; this is the only construction path in
   * the class, so get always ends here.
   */
  public static RealtimeNotificationsSettings newInstance(Context context) {
    return new RealtimeNotificationsSettings(context);
  }
}
