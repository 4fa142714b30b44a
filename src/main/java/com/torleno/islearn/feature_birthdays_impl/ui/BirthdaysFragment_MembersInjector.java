/*
 * Fills BirthdaysFragment's one injected field. injectMembers resolves the
 * IEmptyListImageFeatureToggle provider on each call and writes the result straight into the
 * fragment's lateinit field. Reading that field before injection throws, so the fragment has to be
 * injected before its view code runs.
 */
package com.torleno.islearn.feature_birthdays_impl.ui;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BirthdaysFragment_MembersInjector implements MembersInjector<BirthdaysFragment> {
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  public BirthdaysFragment_MembersInjector(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
  }

  public static MembersInjector<BirthdaysFragment> create(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    return new BirthdaysFragment_MembersInjector(emptyListImageFeatureToggleProvider);
  }

  @Override
  public void injectMembers(BirthdaysFragment instance) {
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
  }

  /**
   * Sets the field from a value the caller already has, without a provider.
   */
  public static void injectEmptyListImageFeatureToggle(BirthdaysFragment instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }
}
