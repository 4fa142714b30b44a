/*
 * Dagger factory for LearnerMessagingFeatureToggle; get() resolves the IUserProvider and builds a
 * new toggle, whose getFlow maps that provider's userFlow into the messaging answer for one
 * learner.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnerMessagingFeatureToggle_Factory implements Factory<LearnerMessagingFeatureToggle> {
  /**
   * Resolved per get(), so each toggle wraps the IUserProvider current when it is made.
   */
  private final Provider<IUserProvider> userProviderProvider;

  public LearnerMessagingFeatureToggle_Factory(Provider<IUserProvider> userProviderProvider) {
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public LearnerMessagingFeatureToggle get() {
    return newInstance(userProviderProvider.get());
  }

  public static LearnerMessagingFeatureToggle_Factory create(Provider<IUserProvider> userProviderProvider) {
    return new LearnerMessagingFeatureToggle_Factory(userProviderProvider);
  }

  public static LearnerMessagingFeatureToggle newInstance(IUserProvider userProvider) {
    return new LearnerMessagingFeatureToggle(userProvider);
  }
}
