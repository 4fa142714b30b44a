/*
 * Builds GetChildDepartmentIdsUseCase from an IDepartmentGateway and a DepartmentTreeStorage. The
 * two providers are stored at construction and resolved anew on each get, the gateway first, then
 * passed to the constructor through newInstance.
 */
package com.torleno.islearn.feature_public_profile_impl.domain;

import com.torleno.islearn.feature_public_profile_api.data.IDepartmentGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChildDepartmentIdsUseCase_Factory implements Factory<GetChildDepartmentIdsUseCase> {
  private final Provider<IDepartmentGateway> gatewayProvider;

  private final Provider<DepartmentTreeStorage> storageProvider;

  public GetChildDepartmentIdsUseCase_Factory(Provider<IDepartmentGateway> gatewayProvider, Provider<DepartmentTreeStorage> storageProvider) {
    this.gatewayProvider = gatewayProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public GetChildDepartmentIdsUseCase get() {
    return newInstance(gatewayProvider.get(), storageProvider.get());
  }

  public static GetChildDepartmentIdsUseCase_Factory create(Provider<IDepartmentGateway> gatewayProvider, Provider<DepartmentTreeStorage> storageProvider) {
    return new GetChildDepartmentIdsUseCase_Factory(gatewayProvider, storageProvider);
  }

  /**
   * Takes values that are already resolved, so a use case can be built without any providers; it
   * does no null checks of its own.
   */
  public static GetChildDepartmentIdsUseCase newInstance(IDepartmentGateway gateway, DepartmentTreeStorage storage) {
    return new GetChildDepartmentIdsUseCase(gateway, storage);
  }
}
