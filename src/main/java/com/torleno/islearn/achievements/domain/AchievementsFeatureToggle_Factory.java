/*
 * Makes a new AchievementsFeatureToggle from the user provider supplied by the stored Provider
 * each time get() is called.
 */
package com.torleno.islearn.achievements.domain;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsFeatureToggle_Factory implements Factory<AchievementsFeatureToggle> {
  private final Provider<IUserProvider> userProvider;

  public AchievementsFeatureToggle_Factory(Provider<IUserProvider> userProvider) {
    this.userProvider = userProvider;
  }

  @Override
  public AchievementsFeatureToggle get() {
    return newInstance(userProvider.get());
  }

  public static AchievementsFeatureToggle_Factory create(Provider<IUserProvider> userProvider) {
    return new AchievementsFeatureToggle_Factory(userProvider);
  }

  public static AchievementsFeatureToggle newInstance(IUserProvider userProvider) {
    return new AchievementsFeatureToggle(userProvider);
  }
}
