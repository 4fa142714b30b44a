/*
 * Dagger factory for GetAttachmentsDownloadUrlsUseCase that holds one chat gateway provider. On
 * each get() it resolves the gateway and passes it to newInstance, so every call builds a new use
 * case.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase;

import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAttachmentsDownloadUrlsUseCase_Factory implements Factory<GetAttachmentsDownloadUrlsUseCase> {
  private final Provider<ChatGateway> gatewayProvider;

  public GetAttachmentsDownloadUrlsUseCase_Factory(Provider<ChatGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetAttachmentsDownloadUrlsUseCase get() {
    // The gateway is fetched per call rather than once when the factory is created.
    return newInstance(gatewayProvider.get());
  }

  public static GetAttachmentsDownloadUrlsUseCase_Factory create(Provider<ChatGateway> gatewayProvider) {
    return new GetAttachmentsDownloadUrlsUseCase_Factory(gatewayProvider);
  }

  public static GetAttachmentsDownloadUrlsUseCase newInstance(ChatGateway gateway) {
    return new GetAttachmentsDownloadUrlsUseCase(gateway);
  }
}
