/*
 * Supplies CheckAppUpdateUseCase to Dagger from six providers: the platform update handler, the
 * update storage, coroutine contexts, network state, the app launch method and the date provider.
 * get resolves all six in a fixed order and passes them to newInstance, which calls the
 * constructor in the same order. create builds the factory from the same six providers without
 * resolving any of them.
 */
package com.torleno.islearn.feature_app_update.domain;

import com.torleno.islearn.corefeature.IAppLaunchMethodProvider;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.platform_services_common.inAppUpdate.IAppUpdateHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckAppUpdateUseCase_Factory implements Factory<CheckAppUpdateUseCase> {
  private final Provider<IAppUpdateHandler> appUpdateHandlerProvider;

  /**
   * Because the type is an interface, the use case never touches the DataStore directly;
   * AppUpdateStorage is one implementation in this feature.
   */
  private final Provider<IAppUpdateStorage> appUpdateStorageProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<INetworkStateProvider> networkStateProviderProvider;

  private final Provider<IAppLaunchMethodProvider> appLaunchMethodProviderProvider;

  private final Provider<IThreeTenDateProvider> dateProviderProvider;

  public CheckAppUpdateUseCase_Factory(Provider<IAppUpdateHandler> appUpdateHandlerProvider,
      Provider<IAppUpdateStorage> appUpdateStorageProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<INetworkStateProvider> networkStateProviderProvider,
      Provider<IAppLaunchMethodProvider> appLaunchMethodProviderProvider,
      Provider<IThreeTenDateProvider> dateProviderProvider) {
    this.appUpdateHandlerProvider = appUpdateHandlerProvider;
    this.appUpdateStorageProvider = appUpdateStorageProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.networkStateProviderProvider = networkStateProviderProvider;
    this.appLaunchMethodProviderProvider = appLaunchMethodProviderProvider;
    this.dateProviderProvider = dateProviderProvider;
  }

  @Override
  public CheckAppUpdateUseCase get() {
    // Argument order must follow the constructor: handler, storage, coroutine contexts, network
    // state, launch method, then dates. All six types differ, so a swapped pair fails to compile
    // instead of passing the wrong object.
    return newInstance(appUpdateHandlerProvider.get(), appUpdateStorageProvider.get(), coroutineContextProviderProvider.get(), networkStateProviderProvider.get(), appLaunchMethodProviderProvider.get(), dateProviderProvider.get());
  }

  public static CheckAppUpdateUseCase_Factory create(Provider<IAppUpdateHandler> appUpdateHandlerProvider,
      Provider<IAppUpdateStorage> appUpdateStorageProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<INetworkStateProvider> networkStateProviderProvider,
      Provider<IAppLaunchMethodProvider> appLaunchMethodProviderProvider,
      Provider<IThreeTenDateProvider> dateProviderProvider) {
    // No provider is read here; values are fetched only when get runs.
    return new CheckAppUpdateUseCase_Factory(appUpdateHandlerProvider, appUpdateStorageProvider, coroutineContextProviderProvider, networkStateProviderProvider, appLaunchMethodProviderProvider, dateProviderProvider);
  }

  public static CheckAppUpdateUseCase newInstance(IAppUpdateHandler appUpdateHandler, IAppUpdateStorage appUpdateStorage, CoroutineContextProvider coroutineContextProvider, INetworkStateProvider networkStateProvider, IAppLaunchMethodProvider appLaunchMethodProvider, IThreeTenDateProvider dateProvider) {
    // Each call builds a new use case, and nothing is cached, so repeated calls to get return
    // separate instances.
    return new CheckAppUpdateUseCase(appUpdateHandler, appUpdateStorage, coroutineContextProvider, networkStateProvider, appLaunchMethodProvider, dateProvider);
  }
}
