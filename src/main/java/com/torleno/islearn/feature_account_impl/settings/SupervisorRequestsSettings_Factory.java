/*
 * Dagger factory for SupervisorRequestsSettings, driven by a single provider of Context.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupervisorRequestsSettings_Factory implements Factory<SupervisorRequestsSettings> {
  private final Provider<Context> contextProvider;

  public SupervisorRequestsSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SupervisorRequestsSettings get() {
    return newInstance(contextProvider.get());
  }

  public static SupervisorRequestsSettings_Factory create(Provider<Context> contextProvider) {
    return new SupervisorRequestsSettings_Factory(contextProvider);
  }

  /**
   * Direct constructor call with an already resolved Context; get funnels through here, so this is
   * the one line that ties the factory to the settings class's constructor signature.
   */
  public static SupervisorRequestsSettings newInstance(Context context) {
    return new SupervisorRequestsSettings(context);
  }
}
