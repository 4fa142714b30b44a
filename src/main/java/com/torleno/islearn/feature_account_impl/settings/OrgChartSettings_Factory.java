/*
 * Dagger factory building OrgChartSettings from a single Context dependency.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrgChartSettings_Factory implements Factory<OrgChartSettings> {
  private final Provider<Context> contextProvider;

  public OrgChartSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call asks the provider for a Context and hands it to newInstance, which runs the
   * constructor; no instance is kept between calls.
   */
  @Override
  public OrgChartSettings get() {
    return newInstance(contextProvider.get());
  }

  public static OrgChartSettings_Factory create(Provider<Context> contextProvider) {
    return new OrgChartSettings_Factory(contextProvider);
  }

  public static OrgChartSettings newInstance(Context context) {
    return new OrgChartSettings(context);
  }
}
