/*
 * Sets the emptyListImageFeatureToggle field on a NewEmployeesFragment from a provider. The
 * constructor and create only keep the provider. Each injectMembers call takes one value from it
 * and passes that value to the static setter, which can also be called directly with a value
 * already at hand.
 */
package com.torleno.islearn.feature_new_employees_impl.ui.list;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewEmployeesFragment_MembersInjector implements MembersInjector<NewEmployeesFragment> {
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  public NewEmployeesFragment_MembersInjector(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
  }

  public static MembersInjector<NewEmployeesFragment> create(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    return new NewEmployeesFragment_MembersInjector(emptyListImageFeatureToggleProvider);
  }

  @Override
  public void injectMembers(NewEmployeesFragment instance) {
    // The provider is asked again on every call, so each injected fragment gets whatever it
    // returns at that moment.
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
  }

  public static void injectEmptyListImageFeatureToggle(NewEmployeesFragment instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }
}
