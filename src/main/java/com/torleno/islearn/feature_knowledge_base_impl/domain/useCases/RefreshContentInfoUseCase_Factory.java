/*
 * Builds RefreshContentInfoUseCase objects for Dagger from three providers: a content info
 * gateway, an update-content repository and a JSON data mapper. The constructor and create only
 * store the providers. Nothing is resolved until get() asks each provider for a value. The static
 * newInstance lets code that already holds the three objects build the use case without providers.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases;

import com.torleno.islearn.feature_knowledge_base_impl.domain.JsonDataMapper;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IContentInfoGateway;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshContentInfoUseCase_Factory implements Factory<RefreshContentInfoUseCase> {
  private final Provider<IContentInfoGateway> gatewayProvider;

  private final Provider<IUpdateContentRepository> repositoryProvider;

  private final Provider<JsonDataMapper> mapperProvider;

  public RefreshContentInfoUseCase_Factory(Provider<IContentInfoGateway> gatewayProvider,
      Provider<IUpdateContentRepository> repositoryProvider,
      Provider<JsonDataMapper> mapperProvider) {
    this.gatewayProvider = gatewayProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RefreshContentInfoUseCase get() {
    // Each get() fetches the gateway first, then the repository, then the mapper, because Java
    // evaluates arguments left to right. It always constructs a new use case, but whether the
    // dependencies are shared across calls depends on how each provider is bound.
    return newInstance(gatewayProvider.get(), repositoryProvider.get(), mapperProvider.get());
  }

  public static RefreshContentInfoUseCase_Factory create(
      Provider<IContentInfoGateway> gatewayProvider,
      Provider<IUpdateContentRepository> repositoryProvider,
      Provider<JsonDataMapper> mapperProvider) {
    return new RefreshContentInfoUseCase_Factory(gatewayProvider, repositoryProvider, mapperProvider);
  }

  public static RefreshContentInfoUseCase newInstance(IContentInfoGateway gateway,
      IUpdateContentRepository repository, JsonDataMapper mapper) {
    return new RefreshContentInfoUseCase(gateway, repository, mapper);
  }
}
