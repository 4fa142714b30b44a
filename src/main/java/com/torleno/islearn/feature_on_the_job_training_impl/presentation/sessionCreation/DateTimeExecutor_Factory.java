/*
 * Dagger factory for DateTimeExecutor. It keeps providers for the root executor, the user provider
 * and the date provider. Each get() takes one value from each and builds a new DateTimeExecutor.
 * The root executor supplies the creation behaviour, which decides whether holding a session now
 * is offered. The date provider supplies the time zone and the current time used for a planned
 * start.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.OnTheJobTrainingExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateTimeExecutor_Factory implements Factory<DateTimeExecutor> {
  private final Provider<OnTheJobTrainingExecutor> rootExecutorProvider;

  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<IThreeTenDateProvider> dateProviderProvider;

  public DateTimeExecutor_Factory(Provider<OnTheJobTrainingExecutor> rootExecutorProvider, Provider<IUserProvider> userProviderProvider, Provider<IThreeTenDateProvider> dateProviderProvider) {
    this.rootExecutorProvider = rootExecutorProvider;
    this.userProviderProvider = userProviderProvider;
    this.dateProviderProvider = dateProviderProvider;
  }

  @Override
  public DateTimeExecutor get() {
    // The arguments follow the constructor's order: root executor, user provider, date provider.
    return newInstance(rootExecutorProvider.get(), userProviderProvider.get(), dateProviderProvider.get());
  }

  public static DateTimeExecutor_Factory create(Provider<OnTheJobTrainingExecutor> rootExecutorProvider, Provider<IUserProvider> userProviderProvider, Provider<IThreeTenDateProvider> dateProviderProvider) {
    return new DateTimeExecutor_Factory(rootExecutorProvider, userProviderProvider, dateProviderProvider);
  }

  public static DateTimeExecutor newInstance(OnTheJobTrainingExecutor rootExecutor, IUserProvider userProvider, IThreeTenDateProvider dateProvider) {
    return new DateTimeExecutor(rootExecutor, userProvider, dateProvider);
  }
}
