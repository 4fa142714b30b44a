/*
 * Supplies AppraisalComparisonSettings to Dagger: get() asks contextProvider for a Context and
 * hands it to newInstance, which constructs the settings object.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppraisalComparisonSettings_Factory implements Factory<AppraisalComparisonSettings> {
  private final Provider<Context> contextProvider;

  public AppraisalComparisonSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call reads the provider again and builds a new instance; nothing is cached here.
   */
  @Override
  public AppraisalComparisonSettings get() {
    return newInstance(contextProvider.get());
  }

  public static AppraisalComparisonSettings_Factory create(Provider<Context> contextProvider) {
    return new AppraisalComparisonSettings_Factory(contextProvider);
  }

  public static AppraisalComparisonSettings newInstance(Context context) {
    return new AppraisalComparisonSettings(context);
  }
}
