/*
 * Builds TermsOfUseFeatureToggle objects for Dagger from two providers: one for the user source
 * and one for a boolean flag. get() reads a value from each provider on every call and passes both
 * to newInstance, which calls the constructor, so each get() returns a new toggle. create only
 * wraps the providers. newInstance is for callers that already hold the values.
 */
package com.torleno.islearn.feature_terms_of_use.domain;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsOfUseFeatureToggle_Factory implements Factory<TermsOfUseFeatureToggle> {
  private final Provider<IUserProvider> userProviderProvider;

  /**
   * This Boolean is unboxed into newInstance's primitive parameter, so a provider that returns
   * null throws NullPointerException in get().
   */
  private final Provider<Boolean> isEnabledByBuildConfigProvider;

  public TermsOfUseFeatureToggle_Factory(Provider<IUserProvider> userProviderProvider, Provider<Boolean> isEnabledByBuildConfigProvider) {
    this.userProviderProvider = userProviderProvider;
    this.isEnabledByBuildConfigProvider = isEnabledByBuildConfigProvider;
  }

  @Override
  public TermsOfUseFeatureToggle get() {
    return newInstance(userProviderProvider.get(), isEnabledByBuildConfigProvider.get());
  }

  public static TermsOfUseFeatureToggle_Factory create(Provider<IUserProvider> userProviderProvider, Provider<Boolean> isEnabledByBuildConfigProvider) {
    return new TermsOfUseFeatureToggle_Factory(userProviderProvider, isEnabledByBuildConfigProvider);
  }

  public static TermsOfUseFeatureToggle newInstance(IUserProvider userProvider, boolean isEnabledByBuildConfig) {
    return new TermsOfUseFeatureToggle(userProvider, isEnabledByBuildConfig);
  }
}
