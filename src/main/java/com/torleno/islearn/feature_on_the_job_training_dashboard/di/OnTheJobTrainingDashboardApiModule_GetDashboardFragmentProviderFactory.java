/*
 * Exposes the dashboard fragment provider declared by OnTheJobTrainingDashboardApiModule as a
 * Dagger Factory. get() delegates to the static getDashboardFragmentProvider, which calls the
 * module method again on every request.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.di;

import com.torleno.islearn.feature_on_the_job_training_api.IOnTheJobTrainingDashboardFragmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnTheJobTrainingDashboardApiModule_GetDashboardFragmentProviderFactory implements Factory<IOnTheJobTrainingDashboardFragmentProvider> {
  private final OnTheJobTrainingDashboardApiModule module;

  public OnTheJobTrainingDashboardApiModule_GetDashboardFragmentProviderFactory(
      OnTheJobTrainingDashboardApiModule module) {
    this.module = module;
  }

  @Override
  public IOnTheJobTrainingDashboardFragmentProvider get() {
    return getDashboardFragmentProvider(module);
  }

  public static OnTheJobTrainingDashboardApiModule_GetDashboardFragmentProviderFactory create(
      OnTheJobTrainingDashboardApiModule module) {
    return new OnTheJobTrainingDashboardApiModule_GetDashboardFragmentProviderFactory(module);
  }

  public static IOnTheJobTrainingDashboardFragmentProvider getDashboardFragmentProvider(
      OnTheJobTrainingDashboardApiModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null provider is never injected.
    return Preconditions.checkNotNullFromProvides(instance.getDashboardFragmentProvider());
  }
}
