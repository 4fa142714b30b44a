/*
 * Dagger factory that builds an AwardImageUrlMapper from an award-icons storage and a user
 * provider. get() takes one value from each stored provider and passes both to newInstance, which
 * calls the constructor. create() wraps the two providers for wiring into a component, and
 * newInstance serves callers that already hold both dependencies.
 */
package com.torleno.islearn.feature_awards_impl.data;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_awards_impl.domain.interfaces.IGetAwardIconsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AwardImageUrlMapper_Factory implements Factory<AwardImageUrlMapper> {
  private final Provider<IGetAwardIconsStorage> storageProvider;

  private final Provider<IUserProvider> userProvider;

  public AwardImageUrlMapper_Factory(Provider<IGetAwardIconsStorage> storageProvider,
      Provider<IUserProvider> userProvider) {
    this.storageProvider = storageProvider;
    this.userProvider = userProvider;
  }

  @Override
  public AwardImageUrlMapper get() {
    // Each call builds a new mapper; whether the storage and user provider are shared between
    // calls depends on how their own providers are scoped.
    return newInstance(storageProvider.get(), userProvider.get());
  }

  public static AwardImageUrlMapper_Factory create(
      Provider<IGetAwardIconsStorage> storageProvider, Provider<IUserProvider> userProvider) {
    return new AwardImageUrlMapper_Factory(storageProvider, userProvider);
  }

  public static AwardImageUrlMapper newInstance(IGetAwardIconsStorage storage,
      IUserProvider userProvider) {
    return new AwardImageUrlMapper(storage, userProvider);
  }
}
