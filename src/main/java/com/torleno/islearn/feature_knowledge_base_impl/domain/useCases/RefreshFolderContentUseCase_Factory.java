/*
 * Supplies RefreshFolderContentUseCase to Dagger from five providers: the folder gateway, the JSON
 * mapper, the folder content update repository, RefreshContentInfoUseCase and a
 * CoroutineContextProvider. create wraps them, and get() reads each one per call and passes them
 * to newInstance. newInstance builds the use case and can also be used with dependencies already
 * at hand.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_knowledge_base_impl.domain.JsonDataMapper;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IFolderContentGateway;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateFolderContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshFolderContentUseCase_Factory implements Factory<RefreshFolderContentUseCase> {
  private final Provider<IFolderContentGateway> gatewayProvider;

  private final Provider<JsonDataMapper> mapperProvider;

  private final Provider<IUpdateFolderContentRepository> repositoryProvider;

  /**
   * Provides the details use case whose result the folder refresh checks first. A missing or
   * forbidden folder then becomes an error instead of stored content.
   */
  private final Provider<RefreshContentInfoUseCase> refreshContentInfoProvider;

  /**
   * Supplies the io context on which the folder refresh runs its two requests and the store.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public RefreshFolderContentUseCase_Factory(Provider<IFolderContentGateway> gatewayProvider, Provider<JsonDataMapper> mapperProvider, Provider<IUpdateFolderContentRepository> repositoryProvider, Provider<RefreshContentInfoUseCase> refreshContentInfoProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.gatewayProvider = gatewayProvider;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.refreshContentInfoProvider = refreshContentInfoProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public RefreshFolderContentUseCase get() {
    // Arguments follow the constructor's order, and a new use case object is built on every call.
    return newInstance(gatewayProvider.get(), mapperProvider.get(), repositoryProvider.get(), refreshContentInfoProvider.get(), coroutineContextProviderProvider.get());
  }

  public static RefreshFolderContentUseCase_Factory create(Provider<IFolderContentGateway> gatewayProvider, Provider<JsonDataMapper> mapperProvider, Provider<IUpdateFolderContentRepository> repositoryProvider, Provider<RefreshContentInfoUseCase> refreshContentInfoProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    // Only wraps the providers; none of them is read until get() is called.
    return new RefreshFolderContentUseCase_Factory(gatewayProvider, mapperProvider, repositoryProvider, refreshContentInfoProvider, coroutineContextProviderProvider);
  }

  public static RefreshFolderContentUseCase newInstance(IFolderContentGateway gateway, JsonDataMapper mapper, IUpdateFolderContentRepository repository, RefreshContentInfoUseCase refreshContentInfo, CoroutineContextProvider coroutineContextProvider) {
    return new RefreshFolderContentUseCase(gateway, mapper, repository, refreshContentInfo, coroutineContextProvider);
  }
}
