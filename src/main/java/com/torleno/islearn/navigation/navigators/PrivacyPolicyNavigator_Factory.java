/*
 * Yields PrivacyPolicyNavigator objects. The RootNavigatorProvider dependency stays behind a
 * Provider until get() resolves it and hands it to newInstance.
 */
package com.torleno.islearn.navigation.navigators;

import com.torleno.islearn.core_navigation.RootNavigatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyPolicyNavigator_Factory implements Factory<PrivacyPolicyNavigator> {
  private final Provider<RootNavigatorProvider> navigatorProvider;

  public PrivacyPolicyNavigator_Factory(Provider<RootNavigatorProvider> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PrivacyPolicyNavigator get() {
    // Each call asks the provider again and constructs a separate PrivacyPolicyNavigator; nothing
    // is kept between calls.
    return newInstance(navigatorProvider.get());
  }

  public static PrivacyPolicyNavigator_Factory create(
      Provider<RootNavigatorProvider> navigatorProvider) {
    return new PrivacyPolicyNavigator_Factory(navigatorProvider);
  }

  public static PrivacyPolicyNavigator newInstance(RootNavigatorProvider navigatorProvider) {
    return new PrivacyPolicyNavigator(navigatorProvider);
  }
}
