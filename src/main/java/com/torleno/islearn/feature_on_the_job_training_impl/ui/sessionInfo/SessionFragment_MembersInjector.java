/*
 * Fills SessionFragment's emptyListImageFeatureToggle field through Dagger's MembersInjector. The
 * injector keeps one Provider; each injectMembers call takes a value from it and passes that to
 * the static setter, which writes the field directly.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionFragment_MembersInjector implements MembersInjector<SessionFragment> {
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  public SessionFragment_MembersInjector(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
  }

  public static MembersInjector<SessionFragment> create(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    return new SessionFragment_MembersInjector(emptyListImageFeatureToggleProvider);
  }

  @Override
  public void injectMembers(SessionFragment instance) {
    // The provider is asked at injection time, once per injectMembers call, not when the injector
    // is built.
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
  }

  public static void injectEmptyListImageFeatureToggle(SessionFragment instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    // A plain field write, so the field must be reachable from this class and cannot be private.
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }
}
