/*
 * Dagger factory for the privacy-policy check, holding one provider for each of its four
 * constructor parameters and building a new check on every get.
 */
package com.torleno.islearn.feature_privacy_policy_impl.domain;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.AcceptedPrivacyPolicyStorage;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckPrivacyPolicyUseCase_Factory implements Factory<CheckPrivacyPolicyUseCase> {
  /**
   * Providers stay unresolved until get, so the user repository, storage and network state are
   * looked up per built instance, not once per factory.
   */
  private final Provider<IUserRepository> userRepositoryProvider;

  /**
   * If PrivacyPolicyModule backs this provider, each check built here gets its own new
   * SupervisorJob scope for launching profile refreshes.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<AcceptedPrivacyPolicyStorage> acceptedPrivacyPolicyStorageProvider;

  private final Provider<INetworkStateProvider> networkStateProviderProvider;

  public CheckPrivacyPolicyUseCase_Factory(Provider<IUserRepository> userRepositoryProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<AcceptedPrivacyPolicyStorage> acceptedPrivacyPolicyStorageProvider, Provider<INetworkStateProvider> networkStateProviderProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.acceptedPrivacyPolicyStorageProvider = acceptedPrivacyPolicyStorageProvider;
    this.networkStateProviderProvider = networkStateProviderProvider;
  }

  /**
   * Pulls one value per provider in constructor order; a provider that throws stops the build
   * before the check exists.
   */
  @Override
  public CheckPrivacyPolicyUseCase get() {
    return newInstance(userRepositoryProvider.get(), coroutineScopeProvider.get(), acceptedPrivacyPolicyStorageProvider.get(), networkStateProviderProvider.get());
  }

  /**
   * Same as the constructor; nothing is cached.
   */
  public static CheckPrivacyPolicyUseCase_Factory create(Provider<IUserRepository> userRepositoryProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<AcceptedPrivacyPolicyStorage> acceptedPrivacyPolicyStorageProvider, Provider<INetworkStateProvider> networkStateProviderProvider) {
    return new CheckPrivacyPolicyUseCase_Factory(userRepositoryProvider, coroutineScopeProvider, acceptedPrivacyPolicyStorageProvider, networkStateProviderProvider);
  }

  /**
   * Builds the check straight from given parts, for callers with no providers.
   */
  public static CheckPrivacyPolicyUseCase newInstance(IUserRepository userRepository, CoroutineScope coroutineScope, AcceptedPrivacyPolicyStorage acceptedPrivacyPolicyStorage, INetworkStateProvider networkStateProvider) {
    return new CheckPrivacyPolicyUseCase(userRepository, coroutineScope, acceptedPrivacyPolicyStorage, networkStateProvider);
  }
}
