/*
 * Builds AwardImagesRefresher objects for Dagger from five Provider handles: the user source, the
 * icon gateway, the icon storage, a coroutine scope and a network state observer. The constructor
 * and create() only store the providers, so no dependency is resolved until get() runs. Each get()
 * call then resolves all five in a fixed order and passes the results to newInstance, which calls
 * the refresher constructor.
 */
package com.torleno.islearn.feature_awards_impl.domain;

import com.torleno.islearn.coreremote.networkState.NetworkStateObservable;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_awards_impl.domain.interfaces.IAwardIconsGateway;
import com.torleno.islearn.feature_awards_impl.domain.interfaces.IUpdateAwardIconsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AwardImagesRefresher_Factory implements Factory<AwardImagesRefresher> {
  private final Provider<IUserProvider> userProvider;

  private final Provider<IAwardIconsGateway> gatewayProvider;

  private final Provider<IUpdateAwardIconsStorage> storageProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Like the other four provider fields, this one is final and is read only inside get(). Whether
   * repeated get() calls share a dependency depends on how this provider is scoped, not on this
   * factory.
   */
  private final Provider<NetworkStateObservable> networkStateObservableProvider;

  public AwardImagesRefresher_Factory(Provider<IUserProvider> userProvider,
      Provider<IAwardIconsGateway> gatewayProvider,
      Provider<IUpdateAwardIconsStorage> storageProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider) {
    this.userProvider = userProvider;
    this.gatewayProvider = gatewayProvider;
    this.storageProvider = storageProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.networkStateObservableProvider = networkStateObservableProvider;
  }

  @Override
  public AwardImagesRefresher get() {
    // Argument order must match newInstance and the refresher constructor: user, gateway, storage,
    // scope, network observer. Each call constructs a new AwardImagesRefresher, and any exception
    // thrown by a provider propagates out of get().
    return newInstance(userProvider.get(), gatewayProvider.get(), storageProvider.get(), coroutineScopeProvider.get(), networkStateObservableProvider.get());
  }

  public static AwardImagesRefresher_Factory create(Provider<IUserProvider> userProvider,
      Provider<IAwardIconsGateway> gatewayProvider,
      Provider<IUpdateAwardIconsStorage> storageProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider) {
    return new AwardImagesRefresher_Factory(userProvider, gatewayProvider, storageProvider, coroutineScopeProvider, networkStateObservableProvider);
  }

  /**
   * Static path that builds a refresher from instances that are already resolved, so no providers
   * are needed.
   */
  public static AwardImagesRefresher newInstance(IUserProvider userProvider,
      IAwardIconsGateway gateway, IUpdateAwardIconsStorage storage, CoroutineScope coroutineScope,
      NetworkStateObservable networkStateObservable) {
    return new AwardImagesRefresher(userProvider, gateway, storage, coroutineScope, networkStateObservable);
  }
}
