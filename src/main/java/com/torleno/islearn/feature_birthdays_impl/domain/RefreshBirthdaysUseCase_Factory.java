/*
 * Builds RefreshBirthdaysUseCase from the birthdays gateway, the storage interface,
 * BirthdaysMapper and SendReadBirthdaysUseCase. get resolves the four Providers and passes them to
 * newInstance, which calls the constructor.
 */
package com.torleno.islearn.feature_birthdays_impl.domain;

import com.torleno.islearn.feature_birthdays_impl.data.BirthdaysMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshBirthdaysUseCase_Factory implements Factory<RefreshBirthdaysUseCase> {
  private final Provider<IBirthdaysGateway> gatewayProvider;

  private final Provider<IBirthdaysStorage> storageProvider;

  private final Provider<BirthdaysMapper> mapperProvider;

  /**
   * The refresh use case takes the send use case as a dependency, so the graph must be able to
   * build SendReadBirthdaysUseCase, and with it the concrete BirthdaysGateway.
   */
  private final Provider<SendReadBirthdaysUseCase> sendReadBirthdaysProvider;

  public RefreshBirthdaysUseCase_Factory(Provider<IBirthdaysGateway> gatewayProvider, Provider<IBirthdaysStorage> storageProvider, Provider<BirthdaysMapper> mapperProvider, Provider<SendReadBirthdaysUseCase> sendReadBirthdaysProvider) {
    this.gatewayProvider = gatewayProvider;
    this.storageProvider = storageProvider;
    this.mapperProvider = mapperProvider;
    this.sendReadBirthdaysProvider = sendReadBirthdaysProvider;
  }

  @Override
  public RefreshBirthdaysUseCase get() {
    // Nothing is cached: each get resolves all four dependencies and builds a new use case.
    return newInstance(gatewayProvider.get(), storageProvider.get(), mapperProvider.get(), sendReadBirthdaysProvider.get());
  }

  public static RefreshBirthdaysUseCase_Factory create(Provider<IBirthdaysGateway> gatewayProvider, Provider<IBirthdaysStorage> storageProvider, Provider<BirthdaysMapper> mapperProvider, Provider<SendReadBirthdaysUseCase> sendReadBirthdaysProvider) {
    return new RefreshBirthdaysUseCase_Factory(gatewayProvider, storageProvider, mapperProvider, sendReadBirthdaysProvider);
  }

  /**
   * Arguments keep the constructor's order: gateway, storage, mapper, send use case.
   */
  public static RefreshBirthdaysUseCase newInstance(IBirthdaysGateway gateway, IBirthdaysStorage storage, BirthdaysMapper mapper, SendReadBirthdaysUseCase sendReadBirthdays) {
    return new RefreshBirthdaysUseCase(gateway, storage, mapper, sendReadBirthdays);
  }
}
