/*
 * Sets the list fragment's emptyListImageFeatureToggle field from a Provider. create builds the
 * injector around that provider. injectMembers takes one value from it for each fragment it is
 * given and passes it to the static setter, which writes the field directly.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptList;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AttemptListFragment_MembersInjector implements MembersInjector<AttemptListFragment> {
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  public AttemptListFragment_MembersInjector(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
  }

  public static MembersInjector<AttemptListFragment> create(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    return new AttemptListFragment_MembersInjector(emptyListImageFeatureToggleProvider);
  }

  @Override
  public void injectMembers(AttemptListFragment instance) {
    // get is called anew on each injection, so this injector keeps no value of its own.
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
  }

  public static void injectEmptyListImageFeatureToggle(AttemptListFragment instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }
}
