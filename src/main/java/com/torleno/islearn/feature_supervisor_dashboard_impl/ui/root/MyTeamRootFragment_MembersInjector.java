/*
 * Sets the two injected fields of the team root fragment through Dagger: the on-the-job training
 * dashboard fragment provider and the empty-list image toggle. The injector holds one Dagger
 * Provider for each and passes them in the constructor's order. Each injectMembers call takes a
 * fresh instance from both providers, in field order, and stores each through its own static
 * setter. The setters can also be called on their own, for example to place a chosen instance in a
 * single field without touching the other.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.root;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_on_the_job_training_api.IOnTheJobTrainingDashboardFragmentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTeamRootFragment_MembersInjector implements MembersInjector<MyTeamRootFragment> {
  private final Provider<IOnTheJobTrainingDashboardFragmentProvider> onTheJobTrainingFragmentProviderProvider;

  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  public MyTeamRootFragment_MembersInjector(Provider<IOnTheJobTrainingDashboardFragmentProvider> onTheJobTrainingFragmentProviderProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    this.onTheJobTrainingFragmentProviderProvider = onTheJobTrainingFragmentProviderProvider;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
  }

  public static MembersInjector<MyTeamRootFragment> create(Provider<IOnTheJobTrainingDashboardFragmentProvider> onTheJobTrainingFragmentProviderProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    return new MyTeamRootFragment_MembersInjector(onTheJobTrainingFragmentProviderProvider, emptyListImageFeatureToggleProvider);
  }

  @Override
  public void injectMembers(MyTeamRootFragment instance) {
    // Both fields are lateinit, so this must run before the fragment reads them; the fragment
    // calls inject in onCreate.
    injectOnTheJobTrainingFragmentProvider(instance, onTheJobTrainingFragmentProviderProvider.get());
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
  }

  public static void injectOnTheJobTrainingFragmentProvider(MyTeamRootFragment instance, IOnTheJobTrainingDashboardFragmentProvider onTheJobTrainingFragmentProvider) {
    instance.onTheJobTrainingFragmentProvider = onTheJobTrainingFragmentProvider;
  }

  public static void injectEmptyListImageFeatureToggle(MyTeamRootFragment instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }
}
