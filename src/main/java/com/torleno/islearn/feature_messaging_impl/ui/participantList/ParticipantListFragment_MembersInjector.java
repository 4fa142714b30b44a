/*
 * Fills the injected field of ParticipantListFragment under Dagger's MembersInjector contract.
 * injectMembers takes a value from the provider on each call and passes it to the static setter.
 * The setter writes the field directly, which works because the fragment's lateinit property is
 * public.
 */
package com.torleno.islearn.feature_messaging_impl.ui.participantList;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParticipantListFragment_MembersInjector implements MembersInjector<ParticipantListFragment> {
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  public ParticipantListFragment_MembersInjector(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
  }

  public static MembersInjector<ParticipantListFragment> create(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    return new ParticipantListFragment_MembersInjector(emptyListImageFeatureToggleProvider);
  }

  @Override
  public void injectMembers(ParticipantListFragment instance) {
    // One provider get per injection; whether it returns a shared instance depends on the
    // binding's scope.
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
  }

  public static void injectEmptyListImageFeatureToggle(ParticipantListFragment instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }
}
