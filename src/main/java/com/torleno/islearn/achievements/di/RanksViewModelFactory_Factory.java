/*
 * Supplies RanksViewModelFactory objects through two stored Providers, one for the user provider
 * and one for the navigator. get() draws one value from each and passes them to newInstance, which
 * calls the constructor. create() only wraps the Providers without calling them, so nothing is
 * resolved until get() runs.
 */
package com.torleno.islearn.achievements.di;

import com.torleno.islearn.achievements.navigation.IAchievementsNavigator;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RanksViewModelFactory_Factory implements Factory<RanksViewModelFactory> {
  private final Provider<IUserProvider> userProvider;

  private final Provider<IAchievementsNavigator> navigatorProvider;

  public RanksViewModelFactory_Factory(Provider<IUserProvider> userProvider,
      Provider<IAchievementsNavigator> navigatorProvider) {
    this.userProvider = userProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RanksViewModelFactory get() {
    // Each call builds a new RanksViewModelFactory, and this class keeps none. The user provider
    // is fetched before the navigator because Java evaluates arguments left to right.
    return newInstance(userProvider.get(), navigatorProvider.get());
  }

  public static RanksViewModelFactory_Factory create(Provider<IUserProvider> userProvider,
      Provider<IAchievementsNavigator> navigatorProvider) {
    return new RanksViewModelFactory_Factory(userProvider, navigatorProvider);
  }

  public static RanksViewModelFactory newInstance(IUserProvider userProvider,
      IAchievementsNavigator navigator) {
    return new RanksViewModelFactory(userProvider, navigator);
  }
}
