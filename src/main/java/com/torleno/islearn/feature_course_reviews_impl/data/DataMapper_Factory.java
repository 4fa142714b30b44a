/*
 * Builds DataMapper objects for the dependency graph from providers of a date provider and a user
 * provider. The factory keeps the providers, and each get asks both for their current value before
 * building a new mapper.
 */
package com.torleno.islearn.feature_course_reviews_impl.data;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataMapper_Factory implements Factory<DataMapper> {
  private final Provider<IThreeTenDateProvider> dateProvider;

  private final Provider<IUserProvider> userProvider;

  public DataMapper_Factory(Provider<IThreeTenDateProvider> dateProvider, Provider<IUserProvider> userProvider) {
    this.dateProvider = dateProvider;
    this.userProvider = userProvider;
  }

  /**
   * Dependencies are fetched on each call, not when the factory is created.
   */
  @Override
  public DataMapper get() {
    return newInstance(dateProvider.get(), userProvider.get());
  }

  public static DataMapper_Factory create(Provider<IThreeTenDateProvider> dateProvider, Provider<IUserProvider> userProvider) {
    return new DataMapper_Factory(dateProvider, userProvider);
  }

  /**
   * Builds a mapper directly from ready values, without going through the providers.
   */
  public static DataMapper newInstance(IThreeTenDateProvider dateProvider, IUserProvider userProvider) {
    return new DataMapper(dateProvider, userProvider);
  }
}
