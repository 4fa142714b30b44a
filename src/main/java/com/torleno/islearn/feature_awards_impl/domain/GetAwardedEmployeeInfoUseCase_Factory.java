/*
 * Holds one provider for the awarded-employee info gateway and turns it into
 * GetAwardedEmployeeInfoUseCase objects. Nothing is resolved in the constructor or in create();
 * resolution happens only when get() runs.
 */
package com.torleno.islearn.feature_awards_impl.domain;

import com.torleno.islearn.feature_awards_impl.domain.interfaces.IGetAwardedEmployeeInfoGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAwardedEmployeeInfoUseCase_Factory implements Factory<GetAwardedEmployeeInfoUseCase> {
  private final Provider<IGetAwardedEmployeeInfoGateway> gatewayProvider;

  public GetAwardedEmployeeInfoUseCase_Factory(
      Provider<IGetAwardedEmployeeInfoGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetAwardedEmployeeInfoUseCase get() {
    // The gateway is resolved anew on every call, so whether two use cases share a gateway depends
    // on the provider's own scoping.
    return newInstance(gatewayProvider.get());
  }

  public static GetAwardedEmployeeInfoUseCase_Factory create(
      Provider<IGetAwardedEmployeeInfoGateway> gatewayProvider) {
    return new GetAwardedEmployeeInfoUseCase_Factory(gatewayProvider);
  }

  public static GetAwardedEmployeeInfoUseCase newInstance(IGetAwardedEmployeeInfoGateway gateway) {
    return new GetAwardedEmployeeInfoUseCase(gateway);
  }
}
