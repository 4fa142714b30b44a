/*
 * Supplies CompetencyAppraisalSettings to Dagger: get() asks contextProvider for a Context and
 * hands it to newInstance, which constructs the settings object.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompetencyAppraisalSettings_Factory implements Factory<CompetencyAppraisalSettings> {
  private final Provider<Context> contextProvider;

  public CompetencyAppraisalSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call reads the provider again and builds a new instance; nothing is cached here.
   */
  @Override
  public CompetencyAppraisalSettings get() {
    return newInstance(contextProvider.get());
  }

  public static CompetencyAppraisalSettings_Factory create(Provider<Context> contextProvider) {
    return new CompetencyAppraisalSettings_Factory(contextProvider);
  }

  public static CompetencyAppraisalSettings newInstance(Context context) {
    return new CompetencyAppraisalSettings(context);
  }
}
