/*
 * Supplies RefreshWorkspacesUseCase to Dagger from the workspaces gateway, the JSON mapper, the
 * workspaces update repository and a CoroutineContextProvider. create wraps the four providers,
 * and get() reads each one and builds through newInstance. newInstance can be used directly with
 * ready dependencies.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_knowledge_base_impl.domain.JsonDataMapper;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IWorkspacesGateway;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateWorkspacesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshWorkspacesUseCase_Factory implements Factory<RefreshWorkspacesUseCase> {
  private final Provider<IWorkspacesGateway> gatewayProvider;

  private final Provider<JsonDataMapper> mapperProvider;

  /**
   * The built use case writes to the repository handed in here only when its request succeeds.
   */
  private final Provider<IUpdateWorkspacesRepository> repositoryProvider;

  /**
   * Gives the built use case the io context on which its fetch, mapping and store run.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public RefreshWorkspacesUseCase_Factory(Provider<IWorkspacesGateway> gatewayProvider, Provider<JsonDataMapper> mapperProvider, Provider<IUpdateWorkspacesRepository> repositoryProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.gatewayProvider = gatewayProvider;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public RefreshWorkspacesUseCase get() {
    // Arguments follow the constructor's order, and each call returns a new use case object.
    return newInstance(gatewayProvider.get(), mapperProvider.get(), repositoryProvider.get(), coroutineContextProviderProvider.get());
  }

  public static RefreshWorkspacesUseCase_Factory create(Provider<IWorkspacesGateway> gatewayProvider, Provider<JsonDataMapper> mapperProvider, Provider<IUpdateWorkspacesRepository> repositoryProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    // Reads none of the providers; they are first asked when get() runs.
    return new RefreshWorkspacesUseCase_Factory(gatewayProvider, mapperProvider, repositoryProvider, coroutineContextProviderProvider);
  }

  public static RefreshWorkspacesUseCase newInstance(IWorkspacesGateway gateway, JsonDataMapper mapper, IUpdateWorkspacesRepository repository, CoroutineContextProvider coroutineContextProvider) {
    return new RefreshWorkspacesUseCase(gateway, mapper, repository, coroutineContextProvider);
  }
}
