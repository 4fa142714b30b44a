/*
 * Creates BirthdayEvaluator instances for the graph from a date provider, the app launch method
 * provider and the user provider. get resolves all three Providers and goes through newInstance,
 * which calls the constructor directly.
 */
package com.torleno.islearn.feature_birthdays_impl.domain;

import com.torleno.islearn.corefeature.IAppLaunchMethodProvider;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BirthdayEvaluator_Factory implements Factory<BirthdayEvaluator> {
  private final Provider<IThreeTenDateProvider> dateProvider;

  private final Provider<IAppLaunchMethodProvider> appLaunchMethodProvider;

  private final Provider<IUserProvider> userProvider;

  public BirthdayEvaluator_Factory(Provider<IThreeTenDateProvider> dateProvider, Provider<IAppLaunchMethodProvider> appLaunchMethodProvider, Provider<IUserProvider> userProvider) {
    this.dateProvider = dateProvider;
    this.appLaunchMethodProvider = appLaunchMethodProvider;
    this.userProvider = userProvider;
  }

  @Override
  public BirthdayEvaluator get() {
    // No instance is cached here, so each get yields a new evaluator built from whatever the three
    // providers return.
    return newInstance(dateProvider.get(), appLaunchMethodProvider.get(), userProvider.get());
  }

  public static BirthdayEvaluator_Factory create(Provider<IThreeTenDateProvider> dateProvider, Provider<IAppLaunchMethodProvider> appLaunchMethodProvider, Provider<IUserProvider> userProvider) {
    return new BirthdayEvaluator_Factory(dateProvider, appLaunchMethodProvider, userProvider);
  }

  /**
   * Arguments follow the constructor's order: date provider, launch method provider, user
   * provider.
   */
  public static BirthdayEvaluator newInstance(IThreeTenDateProvider dateProvider, IAppLaunchMethodProvider appLaunchMethodProvider, IUserProvider userProvider) {
    return new BirthdayEvaluator(dateProvider, appLaunchMethodProvider, userProvider);
  }
}
