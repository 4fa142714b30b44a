/*
 * Builds GetCustomGreetingCardUrlUseCase around an IBirthdayGreetingCardGateway, which the graph
 * supplies through a Provider.
 */
package com.torleno.islearn.feature_birthdays_impl.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCustomGreetingCardUrlUseCase_Factory implements Factory<GetCustomGreetingCardUrlUseCase> {
  private final Provider<IBirthdayGreetingCardGateway> gatewayProvider;

  public GetCustomGreetingCardUrlUseCase_Factory(Provider<IBirthdayGreetingCardGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetCustomGreetingCardUrlUseCase get() {
    // Each get resolves the gateway and creates a fresh use case; newInstance also serves callers
    // that already hold a gateway.
    return newInstance(gatewayProvider.get());
  }

  public static GetCustomGreetingCardUrlUseCase_Factory create(Provider<IBirthdayGreetingCardGateway> gatewayProvider) {
    return new GetCustomGreetingCardUrlUseCase_Factory(gatewayProvider);
  }

  public static GetCustomGreetingCardUrlUseCase newInstance(IBirthdayGreetingCardGateway gateway) {
    return new GetCustomGreetingCardUrlUseCase(gateway);
  }
}
