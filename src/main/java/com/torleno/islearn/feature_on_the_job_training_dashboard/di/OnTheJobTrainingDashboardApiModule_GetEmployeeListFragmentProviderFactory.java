/*
 * Wraps OnTheJobTrainingDashboardApiModule's employee list fragment provider method in a Dagger
 * Factory. Each get() goes through the static helper, which calls the module and checks the
 * result, so nothing here caches the returned provider.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.di;

import com.torleno.islearn.feature_on_the_job_training_api.IOnTheJobTrainingEmployeeListFragmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnTheJobTrainingDashboardApiModule_GetEmployeeListFragmentProviderFactory implements Factory<IOnTheJobTrainingEmployeeListFragmentProvider> {
  private final OnTheJobTrainingDashboardApiModule module;

  public OnTheJobTrainingDashboardApiModule_GetEmployeeListFragmentProviderFactory(
      OnTheJobTrainingDashboardApiModule module) {
    this.module = module;
  }

  @Override
  public IOnTheJobTrainingEmployeeListFragmentProvider get() {
    return getEmployeeListFragmentProvider(module);
  }

  public static OnTheJobTrainingDashboardApiModule_GetEmployeeListFragmentProviderFactory create(
      OnTheJobTrainingDashboardApiModule module) {
    return new OnTheJobTrainingDashboardApiModule_GetEmployeeListFragmentProviderFactory(module);
  }

  public static IOnTheJobTrainingEmployeeListFragmentProvider getEmployeeListFragmentProvider(
      OnTheJobTrainingDashboardApiModule instance) {
    // A null return from the module method fails here with a NullPointerException rather than
    // reaching the code that injects it.
    return Preconditions.checkNotNullFromProvides(instance.getEmployeeListFragmentProvider());
  }
}
