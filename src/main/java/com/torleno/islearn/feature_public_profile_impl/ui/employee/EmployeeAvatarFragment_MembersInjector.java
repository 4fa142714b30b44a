/*
 * Dagger's members injector for EmployeeAvatarFragment. injectMembers takes one
 * IPublicProfileNavigator from the provider and writes it into the fragment's navigator field
 * through injectNavigator. injectNavigator can also be called alone with a navigator already in
 * hand.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee;

import com.torleno.islearn.feature_public_profile_impl.navigation.IPublicProfileNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmployeeAvatarFragment_MembersInjector implements MembersInjector<EmployeeAvatarFragment> {
  private final Provider<IPublicProfileNavigator> navigatorProvider;

  public EmployeeAvatarFragment_MembersInjector(Provider<IPublicProfileNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<EmployeeAvatarFragment> create(Provider<IPublicProfileNavigator> navigatorProvider) {
    return new EmployeeAvatarFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(EmployeeAvatarFragment instance) {
    // The provider is asked on each injection, not once per injector.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(EmployeeAvatarFragment instance, IPublicProfileNavigator navigator) {
    instance.navigator = navigator;
  }
}
