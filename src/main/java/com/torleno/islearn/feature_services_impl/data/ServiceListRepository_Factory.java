/*
 * Builds the list repository for dependency injection from three providers: the ObjectBox store,
 * the gateway to the portal and the coroutine context provider.
 */
package com.torleno.islearn.feature_services_impl.data;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_services_impl.domain.IServiceListGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.objectbox.BoxStore;

public final class ServiceListRepository_Factory implements Factory<ServiceListRepository> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<IServiceListGateway> gatewayProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public ServiceListRepository_Factory(Provider<BoxStore> boxStoreProvider, Provider<IServiceListGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.gatewayProvider = gatewayProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public ServiceListRepository get() {
    // Asks each provider for its value on every call and builds a new repository each time; the
    // factory keeps no instance of its own.
    return newInstance(boxStoreProvider.get(), gatewayProvider.get(), coroutineContextProviderProvider.get());
  }

  /**
   * Wraps the providers unchanged; nothing is read from them until get is called.
   */
  public static ServiceListRepository_Factory create(Provider<BoxStore> boxStoreProvider, Provider<IServiceListGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new ServiceListRepository_Factory(boxStoreProvider, gatewayProvider, coroutineContextProviderProvider);
  }

  /**
   * Builds a repository straight from ready values, without going through providers.
   */
  public static ServiceListRepository newInstance(BoxStore boxStore, IServiceListGateway gateway, CoroutineContextProvider coroutineContextProvider) {
    return new ServiceListRepository(boxStore, gateway, coroutineContextProvider);
  }
}
