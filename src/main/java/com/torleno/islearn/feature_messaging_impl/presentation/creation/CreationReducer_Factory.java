/*
 * Supplies CreationReducer objects, each built from a MaxSizeErrorStringMapper and an
 * IUserProvider fetched from injected providers. The constructor and create only keep the
 * providers; get resolves both and delegates to newInstance, which calls the CreationReducer
 * constructor.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.creation;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreationReducer_Factory implements Factory<CreationReducer> {
  private final Provider<MaxSizeErrorStringMapper> errorStringMapperProvider;

  private final Provider<IUserProvider> userProvider;

  public CreationReducer_Factory(Provider<MaxSizeErrorStringMapper> errorStringMapperProvider,
      Provider<IUserProvider> userProvider) {
    this.errorStringMapperProvider = errorStringMapperProvider;
    this.userProvider = userProvider;
  }

  @Override
  public CreationReducer get() {
    // The error string mapper is resolved before the user provider, matching the constructor
    // order. Each call yields a separate reducer even if the providers return shared objects.
    return newInstance(errorStringMapperProvider.get(), userProvider.get());
  }

  public static CreationReducer_Factory create(
      Provider<MaxSizeErrorStringMapper> errorStringMapperProvider,
      Provider<IUserProvider> userProvider) {
    return new CreationReducer_Factory(errorStringMapperProvider, userProvider);
  }

  public static CreationReducer newInstance(MaxSizeErrorStringMapper errorStringMapper,
      IUserProvider userProvider) {
    return new CreationReducer(errorStringMapper, userProvider);
  }
}
