/*
 * Supplies RefreshBookmarksUseCase to Dagger from four providers: the bookmarks gateway, the JSON
 * mapper, the bookmarks update repository and a CoroutineContextProvider. create wraps them, and
 * get() reads each one and builds through newInstance. newInstance can also be called directly
 * with ready dependencies. The bookmark add and remove factories take a provider of the use case
 * that this factory yields.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_knowledge_base_impl.domain.JsonDataMapper;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IBookmarksGateway;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateBookmarksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshBookmarksUseCase_Factory implements Factory<RefreshBookmarksUseCase> {
  private final Provider<IBookmarksGateway> gatewayProvider;

  private final Provider<JsonDataMapper> mapperProvider;

  private final Provider<IUpdateBookmarksRepository> repositoryProvider;

  /**
   * Its io context is where the built use case runs the fetch, the mapping and the store.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public RefreshBookmarksUseCase_Factory(Provider<IBookmarksGateway> gatewayProvider, Provider<JsonDataMapper> mapperProvider, Provider<IUpdateBookmarksRepository> repositoryProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.gatewayProvider = gatewayProvider;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public RefreshBookmarksUseCase get() {
    // Arguments follow the constructor's parameter order: gateway, mapper, repository, context.
    // Every call returns a new use case object.
    return newInstance(gatewayProvider.get(), mapperProvider.get(), repositoryProvider.get(), coroutineContextProviderProvider.get());
  }

  public static RefreshBookmarksUseCase_Factory create(Provider<IBookmarksGateway> gatewayProvider, Provider<JsonDataMapper> mapperProvider, Provider<IUpdateBookmarksRepository> repositoryProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new RefreshBookmarksUseCase_Factory(gatewayProvider, mapperProvider, repositoryProvider, coroutineContextProviderProvider);
  }

  /**
   * Builds the use case without providers, for example from dependencies made by hand.
   */
  public static RefreshBookmarksUseCase newInstance(IBookmarksGateway gateway, JsonDataMapper mapper, IUpdateBookmarksRepository repository, CoroutineContextProvider coroutineContextProvider) {
    return new RefreshBookmarksUseCase(gateway, mapper, repository, coroutineContextProvider);
  }
}
