/*
 * Supplies RefreshRecentContentUseCase to Dagger from the recent content gateway, the JSON mapper,
 * the recent content update repository and a CoroutineContextProvider. create wraps the four
 * providers, and get() reads them and builds through newInstance. newInstance takes ready
 * dependencies directly. GetMaterialOpenInfoUseCase_Factory takes a provider of the use case that
 * this factory yields.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_knowledge_base_impl.domain.JsonDataMapper;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IRecentContentGateway;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateRecentContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshRecentContentUseCase_Factory implements Factory<RefreshRecentContentUseCase> {
  private final Provider<IRecentContentGateway> gatewayProvider;

  private final Provider<JsonDataMapper> mapperProvider;

  /**
   * The repository handed in is where the built use case writes the mapped materials.
   */
  private final Provider<IUpdateRecentContentRepository> repositoryProvider;

  /**
   * Gives the built use case the io context on which its fetch, mapping and store run.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public RefreshRecentContentUseCase_Factory(Provider<IRecentContentGateway> gatewayProvider, Provider<JsonDataMapper> mapperProvider, Provider<IUpdateRecentContentRepository> repositoryProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.gatewayProvider = gatewayProvider;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public RefreshRecentContentUseCase get() {
    // Arguments follow the constructor's order, and every call returns a new use case object.
    return newInstance(gatewayProvider.get(), mapperProvider.get(), repositoryProvider.get(), coroutineContextProviderProvider.get());
  }

  public static RefreshRecentContentUseCase_Factory create(Provider<IRecentContentGateway> gatewayProvider, Provider<JsonDataMapper> mapperProvider, Provider<IUpdateRecentContentRepository> repositoryProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new RefreshRecentContentUseCase_Factory(gatewayProvider, mapperProvider, repositoryProvider, coroutineContextProviderProvider);
  }

  /**
   * Builds the use case without providers, from dependencies already made.
   */
  public static RefreshRecentContentUseCase newInstance(IRecentContentGateway gateway, JsonDataMapper mapper, IUpdateRecentContentRepository repository, CoroutineContextProvider coroutineContextProvider) {
    return new RefreshRecentContentUseCase(gateway, mapper, repository, coroutineContextProvider);
  }
}
