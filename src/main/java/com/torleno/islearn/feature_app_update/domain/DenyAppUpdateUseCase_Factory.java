/*
 * Builds DenyAppUpdateUseCase for Dagger: get() takes the storage from its provider on each call
 * and passes it to newInstance, so every call yields a new use case.
 */
package com.torleno.islearn.feature_app_update.domain;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class DenyAppUpdateUseCase_Factory implements Factory<DenyAppUpdateUseCase> {
  private final Provider<IAppUpdateStorage> appUpdateStorageProvider;

  public DenyAppUpdateUseCase_Factory(Provider<IAppUpdateStorage> appUpdateStorageProvider) {
    this.appUpdateStorageProvider = appUpdateStorageProvider;
  }

  @Override
  public DenyAppUpdateUseCase get() {
    return newInstance(appUpdateStorageProvider.get());
  }

  public static DenyAppUpdateUseCase_Factory create(Provider<IAppUpdateStorage> appUpdateStorageProvider) {
    return new DenyAppUpdateUseCase_Factory(appUpdateStorageProvider);
  }

  /**
   * Static, so a caller that already holds the storage can build the use case without a factory.
   */
  public static DenyAppUpdateUseCase newInstance(IAppUpdateStorage appUpdateStorage) {
    return new DenyAppUpdateUseCase(appUpdateStorage);
  }
}
