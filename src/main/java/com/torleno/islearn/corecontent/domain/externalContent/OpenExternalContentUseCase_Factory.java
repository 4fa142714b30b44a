/*
 * Supplies Dagger with OpenExternalContentUseCase objects. Each get resolves the single
 * ExternalContentGateway provider and passes it to the target constructor through newInstance.
 */
package com.torleno.islearn.corecontent.domain.externalContent;

import com.torleno.islearn.corecontent.data.externalContent.ExternalContentGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenExternalContentUseCase_Factory implements Factory<OpenExternalContentUseCase> {
  private final Provider<ExternalContentGateway> gatewayProvider;

  public OpenExternalContentUseCase_Factory(Provider<ExternalContentGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  /**
   * Returns a new use case on every call. Whether the gateway is shared between calls depends on
   * how its provider is bound.
   */
  @Override
  public OpenExternalContentUseCase get() {
    return newInstance(gatewayProvider.get());
  }

  public static OpenExternalContentUseCase_Factory create(
      Provider<ExternalContentGateway> gatewayProvider) {
    return new OpenExternalContentUseCase_Factory(gatewayProvider);
  }

  public static OpenExternalContentUseCase newInstance(ExternalContentGateway gateway) {
    return new OpenExternalContentUseCase(gateway);
  }
}
