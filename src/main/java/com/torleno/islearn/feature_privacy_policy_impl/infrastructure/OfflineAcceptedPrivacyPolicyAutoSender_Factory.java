/*
 * Dagger factory for OfflineAcceptedPrivacyPolicyAutoSender, holding one provider per constructor
 * argument. get draws from all six providers on each call and passes the values through
 * newInstance in constructor order: gateway, network state, storage, status check, user
 * repository, coroutine contexts. Each call therefore yields a new sender with its own coroutine
 * scope, and that sender watches nothing until init is called on it.
 */
package com.torleno.islearn.feature_privacy_policy_impl.infrastructure;

import com.torleno.islearn.coreremote.networkState.NetworkStateObservable;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;
import com.torleno.islearn.feature_privacy_policy_impl.domain.CheckPrivacyPolicyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineAcceptedPrivacyPolicyAutoSender_Factory implements Factory<OfflineAcceptedPrivacyPolicyAutoSender> {
  private final Provider<PrivacyPolicyGateway> gatewayProvider;

  /**
   * The network state source goes to the OfflineAutoSender base constructor; the sender keeps no
   * field of its own for it.
   */
  private final Provider<NetworkStateObservable> networkStateObservableProvider;

  /**
   * The sender reacts to the in-memory version flow of the storage object it receives, so a
   * version saved through a different storage object does not wake it.
   */
  private final Provider<AcceptedPrivacyPolicyStorage> storageProvider;

  private final Provider<CheckPrivacyPolicyUseCase> checkPrivacyPolicyUseCaseProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  /**
   * The sender builds its coroutine scope on the io context taken from this.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public OfflineAcceptedPrivacyPolicyAutoSender_Factory(Provider<PrivacyPolicyGateway> gatewayProvider, Provider<NetworkStateObservable> networkStateObservableProvider, Provider<AcceptedPrivacyPolicyStorage> storageProvider, Provider<CheckPrivacyPolicyUseCase> checkPrivacyPolicyUseCaseProvider, Provider<IUserRepository> userRepositoryProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.gatewayProvider = gatewayProvider;
    this.networkStateObservableProvider = networkStateObservableProvider;
    this.storageProvider = storageProvider;
    this.checkPrivacyPolicyUseCaseProvider = checkPrivacyPolicyUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public OfflineAcceptedPrivacyPolicyAutoSender get() {
    return newInstance(gatewayProvider.get(), networkStateObservableProvider.get(), storageProvider.get(), checkPrivacyPolicyUseCaseProvider.get(), userRepositoryProvider.get(), coroutineContextProviderProvider.get());
  }

  public static OfflineAcceptedPrivacyPolicyAutoSender_Factory create(Provider<PrivacyPolicyGateway> gatewayProvider, Provider<NetworkStateObservable> networkStateObservableProvider, Provider<AcceptedPrivacyPolicyStorage> storageProvider, Provider<CheckPrivacyPolicyUseCase> checkPrivacyPolicyUseCaseProvider, Provider<IUserRepository> userRepositoryProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new OfflineAcceptedPrivacyPolicyAutoSender_Factory(gatewayProvider, networkStateObservableProvider, storageProvider, checkPrivacyPolicyUseCaseProvider, userRepositoryProvider, coroutineContextProviderProvider);
  }

  public static OfflineAcceptedPrivacyPolicyAutoSender newInstance(PrivacyPolicyGateway gateway, NetworkStateObservable networkStateObservable, AcceptedPrivacyPolicyStorage storage, CheckPrivacyPolicyUseCase checkPrivacyPolicyUseCase, IUserRepository userRepository, CoroutineContextProvider coroutineContextProvider) {
    return new OfflineAcceptedPrivacyPolicyAutoSender(gateway, networkStateObservable, storage, checkPrivacyPolicyUseCase, userRepository, coroutineContextProvider);
  }
}
