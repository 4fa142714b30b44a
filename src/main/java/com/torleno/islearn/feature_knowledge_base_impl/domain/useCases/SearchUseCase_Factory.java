/*
 * Supplies SearchUseCase to Dagger from a search content gateway and the JSON mapper. create
 * stores the two providers, and get() reads both and builds through newInstance. newInstance
 * builds the use case straight from ready dependencies.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases;

import com.torleno.islearn.feature_knowledge_base_impl.domain.JsonDataMapper;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.ISearchContentGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchUseCase_Factory implements Factory<SearchUseCase> {
  private final Provider<ISearchContentGateway> gatewayProvider;

  private final Provider<JsonDataMapper> mapperProvider;

  public SearchUseCase_Factory(Provider<ISearchContentGateway> gatewayProvider, Provider<JsonDataMapper> mapperProvider) {
    this.gatewayProvider = gatewayProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SearchUseCase get() {
    // A new SearchUseCase is built on each call; the factory keeps no instance of its own.
    return newInstance(gatewayProvider.get(), mapperProvider.get());
  }

  public static SearchUseCase_Factory create(Provider<ISearchContentGateway> gatewayProvider, Provider<JsonDataMapper> mapperProvider) {
    return new SearchUseCase_Factory(gatewayProvider, mapperProvider);
  }

  public static SearchUseCase newInstance(ISearchContentGateway gateway, JsonDataMapper mapper) {
    return new SearchUseCase(gateway, mapper);
  }
}
