/*
 * Builds a DataMapper from a user provider. get asks its Provider for a user provider on each call
 * and passes it to newInstance, so each call yields a new DataMapper. create and newInstance build
 * without an existing factory.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataMapper_Factory implements Factory<DataMapper> {
  private final Provider<IUserProvider> userProviderProvider;

  public DataMapper_Factory(Provider<IUserProvider> userProviderProvider) {
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public DataMapper get() {
    return newInstance(userProviderProvider.get());
  }

  public static DataMapper_Factory create(Provider<IUserProvider> userProviderProvider) {
    return new DataMapper_Factory(userProviderProvider);
  }

  public static DataMapper newInstance(IUserProvider userProvider) {
    return new DataMapper(userProvider);
  }
}
