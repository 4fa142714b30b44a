/*
 * Puts the empty-list image feature toggle into a BirthdaysListFragment's field. The toggle comes
 * from the Provider held since construction. Each injectMembers call asks that Provider once and
 * hands the result to the static injectEmptyListImageFeatureToggle. The component can also call
 * that static method directly with a value it already has.
 */
package com.torleno.islearn.feature_birthdays_impl.ui;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BirthdaysListFragment_MembersInjector implements MembersInjector<BirthdaysListFragment> {
  /**
   * Kept as a Provider rather than a value, so each injectMembers call gets the toggle at that
   * moment.
   */
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  public BirthdaysListFragment_MembersInjector(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
  }

  public static MembersInjector<BirthdaysListFragment> create(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    return new BirthdaysListFragment_MembersInjector(emptyListImageFeatureToggleProvider);
  }

  @Override
  public void injectMembers(BirthdaysListFragment instance) {
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
  }

  public static void injectEmptyListImageFeatureToggle(BirthdaysListFragment instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }
}
