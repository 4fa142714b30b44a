/*
 * Sets the single injected field of a LearningDashboardFragment, its supervisor-request fragment
 * provider, from a Dagger provider. injectMembers resolves that provider and hands the value to
 * the static setter. The setter writes the field directly, so the field cannot be private.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam;

import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestFragmentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningDashboardFragment_MembersInjector implements MembersInjector<LearningDashboardFragment> {
  private final Provider<ISupervisorRequestFragmentProvider> supervisorRequestFragmentProvider;

  public LearningDashboardFragment_MembersInjector(
      Provider<ISupervisorRequestFragmentProvider> supervisorRequestFragmentProvider) {
    this.supervisorRequestFragmentProvider = supervisorRequestFragmentProvider;
  }

  public static MembersInjector<LearningDashboardFragment> create(
      Provider<ISupervisorRequestFragmentProvider> supervisorRequestFragmentProvider) {
    return new LearningDashboardFragment_MembersInjector(supervisorRequestFragmentProvider);
  }

  @Override
  public void injectMembers(LearningDashboardFragment instance) {
    // The provider is asked again on every injection, so injecting the same fragment a second time
    // may replace the object it holds.
    injectSupervisorRequestFragmentProvider(instance, supervisorRequestFragmentProvider.get());
  }

  public static void injectSupervisorRequestFragmentProvider(LearningDashboardFragment instance,
      ISupervisorRequestFragmentProvider supervisorRequestFragmentProvider) {
    instance.supervisorRequestFragmentProvider = supervisorRequestFragmentProvider;
  }
}
