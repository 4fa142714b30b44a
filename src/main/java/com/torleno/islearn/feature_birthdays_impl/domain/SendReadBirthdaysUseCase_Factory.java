/*
 * Supplies SendReadBirthdaysUseCase built on the concrete BirthdaysGateway, resolved from a
 * Provider at call time.
 */
package com.torleno.islearn.feature_birthdays_impl.domain;

import com.torleno.islearn.feature_birthdays_impl.data.BirthdaysGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendReadBirthdaysUseCase_Factory implements Factory<SendReadBirthdaysUseCase> {
  private final Provider<BirthdaysGateway> gatewayProvider;

  public SendReadBirthdaysUseCase_Factory(Provider<BirthdaysGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public SendReadBirthdaysUseCase get() {
    // Each get resolves the gateway and creates a new use case; no instance is kept between calls.
    return newInstance(gatewayProvider.get());
  }

  public static SendReadBirthdaysUseCase_Factory create(Provider<BirthdaysGateway> gatewayProvider) {
    return new SendReadBirthdaysUseCase_Factory(gatewayProvider);
  }

  public static SendReadBirthdaysUseCase newInstance(BirthdaysGateway gateway) {
    return new SendReadBirthdaysUseCase(gateway);
  }
}
