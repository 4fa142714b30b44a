/*
 * Dagger factory for GetDashboardPossibleMembersUseCase that holds one chat gateway provider. On
 * each get() it resolves the gateway and passes it to newInstance, so every call yields a new use
 * case.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase;

import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDashboardPossibleMembersUseCase_Factory implements Factory<GetDashboardPossibleMembersUseCase> {
  private final Provider<ChatGateway> gatewayProvider;

  public GetDashboardPossibleMembersUseCase_Factory(Provider<ChatGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetDashboardPossibleMembersUseCase get() {
    // The gateway is fetched per call, not once when the factory is built.
    return newInstance(gatewayProvider.get());
  }

  public static GetDashboardPossibleMembersUseCase_Factory create(Provider<ChatGateway> gatewayProvider) {
    return new GetDashboardPossibleMembersUseCase_Factory(gatewayProvider);
  }

  public static GetDashboardPossibleMembersUseCase newInstance(ChatGateway gateway) {
    return new GetDashboardPossibleMembersUseCase(gateway);
  }
}
