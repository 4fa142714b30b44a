/*
 * Fills SessionListFragment's lateinit emptyListImageFeatureToggle, the field renderScreenState
 * reads. injectMembers takes one value from the Provider on each call and passes it to the static
 * setter, which writes the field directly.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionList;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionListFragment_MembersInjector implements MembersInjector<SessionListFragment> {
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  public SessionListFragment_MembersInjector(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
  }

  public static MembersInjector<SessionListFragment> create(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    return new SessionListFragment_MembersInjector(emptyListImageFeatureToggleProvider);
  }

  @Override
  public void injectMembers(SessionListFragment instance) {
    // This must run before the first render, since reading a lateinit field before it is assigned
    // throws.
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
  }

  public static void injectEmptyListImageFeatureToggle(SessionListFragment instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }
}
