/*
 * Assigns the single navigator field of an AboutAccountUrlFragment from a Dagger provider.
 * injectMembers fetches one IUrlInitNavigator per call and delegates to the static
 * injectNavigator, which callers can also use directly with an existing value.
 */
package com.torleno.islearn.feature_account_impl.ui.urlInit;

import com.torleno.islearn.feature_account_impl.navigation.IUrlInitNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutAccountUrlFragment_MembersInjector implements MembersInjector<AboutAccountUrlFragment> {
  private final Provider<IUrlInitNavigator> navigatorProvider;

  public AboutAccountUrlFragment_MembersInjector(
      Provider<IUrlInitNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AboutAccountUrlFragment> create(
      Provider<IUrlInitNavigator> navigatorProvider) {
    return new AboutAccountUrlFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(AboutAccountUrlFragment instance) {
    // The provider is asked again on every injection, so injecting a second time replaces the
    // earlier navigator.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(AboutAccountUrlFragment instance,
      IUrlInitNavigator navigator) {
    instance.navigator = navigator;
  }
}
