/*
 * Supplies AssignmentImprovementFeatureToggle objects to Dagger by resolving the stored user
 * provider on each get call. The result goes to newInstance, which calls the toggle's constructor.
 */
package com.torleno.islearn.feature_assignment_impl.data;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignmentImprovementFeatureToggle_Factory implements Factory<AssignmentImprovementFeatureToggle> {
  private final Provider<IUserProvider> userProvider;

  public AssignmentImprovementFeatureToggle_Factory(Provider<IUserProvider> userProvider) {
    this.userProvider = userProvider;
  }

  @Override
  public AssignmentImprovementFeatureToggle get() {
    // No toggle is cached, so each call yields a new one built from a freshly resolved user
    // provider value.
    return newInstance(userProvider.get());
  }

  public static AssignmentImprovementFeatureToggle_Factory create(Provider<IUserProvider> userProvider) {
    return new AssignmentImprovementFeatureToggle_Factory(userProvider);
  }

  public static AssignmentImprovementFeatureToggle newInstance(IUserProvider userProvider) {
    return new AssignmentImprovementFeatureToggle(userProvider);
  }
}
