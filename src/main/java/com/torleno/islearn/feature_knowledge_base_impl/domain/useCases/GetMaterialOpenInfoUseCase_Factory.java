/*
 * Supplies GetMaterialOpenInfoUseCase to Dagger from three providers: the view-content gateway,
 * the recent-content refresher and the JSON mapper. get() reads them in the order the use case's
 * constructor takes them and hands them to newInstance. create is the static way to wrap the
 * providers.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases;

import com.torleno.islearn.feature_knowledge_base_impl.domain.JsonDataMapper;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IViewContentGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMaterialOpenInfoUseCase_Factory implements Factory<GetMaterialOpenInfoUseCase> {
  private final Provider<IViewContentGateway> gatewayProvider;

  /**
   * The refresher handed in here is what the use case runs after each successful open, so the
   * recently viewed list is fetched again.
   */
  private final Provider<RefreshRecentContentUseCase> refreshRecentContentProvider;

  private final Provider<JsonDataMapper> mapperProvider;

  public GetMaterialOpenInfoUseCase_Factory(Provider<IViewContentGateway> gatewayProvider, Provider<RefreshRecentContentUseCase> refreshRecentContentProvider, Provider<JsonDataMapper> mapperProvider) {
    this.gatewayProvider = gatewayProvider;
    this.refreshRecentContentProvider = refreshRecentContentProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetMaterialOpenInfoUseCase get() {
    // A new use case is built on every call; this factory caches nothing.
    return newInstance(gatewayProvider.get(), refreshRecentContentProvider.get(), mapperProvider.get());
  }

  public static GetMaterialOpenInfoUseCase_Factory create(Provider<IViewContentGateway> gatewayProvider, Provider<RefreshRecentContentUseCase> refreshRecentContentProvider, Provider<JsonDataMapper> mapperProvider) {
    return new GetMaterialOpenInfoUseCase_Factory(gatewayProvider, refreshRecentContentProvider, mapperProvider);
  }

  public static GetMaterialOpenInfoUseCase newInstance(IViewContentGateway gateway, RefreshRecentContentUseCase refreshRecentContent, JsonDataMapper mapper) {
    return new GetMaterialOpenInfoUseCase(gateway, refreshRecentContent, mapper);
  }
}
