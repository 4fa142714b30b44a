/*
 * Dagger factory that builds SupervisorDashboardSettings; its one field is the Context provider
 * handed in through create or the constructor.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupervisorDashboardSettings_Factory implements Factory<SupervisorDashboardSettings> {
  private final Provider<Context> contextProvider;

  public SupervisorDashboardSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * On every call, gets a Context and returns newInstance of it; the result is new each time and
   * is not remembered by the factory.
   */
  @Override
  public SupervisorDashboardSettings get() {
    return newInstance(contextProvider.get());
  }

  public static SupervisorDashboardSettings_Factory create(Provider<Context> contextProvider) {
    return new SupervisorDashboardSettings_Factory(contextProvider);
  }

  public static SupervisorDashboardSettings newInstance(Context context) {
    return new SupervisorDashboardSettings(context);
  }
}
