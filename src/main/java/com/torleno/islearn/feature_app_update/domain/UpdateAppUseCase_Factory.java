/*
 * Dagger factory for UpdateAppUseCase: it keeps one provider per constructor argument, and on each
 * get() it asks every provider for a value and hands all four to newInstance, which calls the
 * constructor. Each get() therefore yields a new use case, and whether the handler or the storage
 * is shared depends only on what the providers return.
 */
package com.torleno.islearn.feature_app_update.domain;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.platform_services_common.inAppUpdate.IAppUpdateHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAppUseCase_Factory implements Factory<UpdateAppUseCase> {
  private final Provider<IAppUpdateHandler> appUpdateHandlerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<INetworkStateProvider> networkStateProviderProvider;

  private final Provider<IAppUpdateStorage> appUpdateStorageProvider;

  /**
   * The four providers are stored as given and nothing is resolved until get(), so building the
   * factory fetches no dependency.
   */
  public UpdateAppUseCase_Factory(Provider<IAppUpdateHandler> appUpdateHandlerProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<INetworkStateProvider> networkStateProviderProvider,
      Provider<IAppUpdateStorage> appUpdateStorageProvider) {
    this.appUpdateHandlerProvider = appUpdateHandlerProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.networkStateProviderProvider = networkStateProviderProvider;
    this.appUpdateStorageProvider = appUpdateStorageProvider;
  }

  @Override
  public UpdateAppUseCase get() {
    // The argument order must match the UpdateAppUseCase constructor: handler, coroutine context
    // provider, network state provider, storage.
    return newInstance(appUpdateHandlerProvider.get(), coroutineContextProviderProvider.get(), networkStateProviderProvider.get(), appUpdateStorageProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same four providers in the same order.
   */
  public static UpdateAppUseCase_Factory create(Provider<IAppUpdateHandler> appUpdateHandlerProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<INetworkStateProvider> networkStateProviderProvider,
      Provider<IAppUpdateStorage> appUpdateStorageProvider) {
    return new UpdateAppUseCase_Factory(appUpdateHandlerProvider, coroutineContextProviderProvider, networkStateProviderProvider, appUpdateStorageProvider);
  }

  public static UpdateAppUseCase newInstance(IAppUpdateHandler appUpdateHandler, CoroutineContextProvider coroutineContextProvider, INetworkStateProvider networkStateProvider, IAppUpdateStorage appUpdateStorage) {
    return new UpdateAppUseCase(appUpdateHandler, coroutineContextProvider, networkStateProvider, appUpdateStorage);
  }
}
