/*
 * Dagger factory for the acceptance use case, holding one provider per constructor parameter: the
 * gateway, the user repository, the coroutine context provider and the offline acceptance sender.
 */
package com.torleno.islearn.feature_privacy_policy_impl.domain;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.OfflineAcceptedPrivacyPolicyAutoSender;
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.PrivacyPolicyGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptPrivacyPolicyUseCase_Factory implements Factory<AcceptPrivacyPolicyUseCase> {
  /**
   * Providers are kept unresolved, so nothing is fetched until get, and one factory can build any
   * number of use cases.
   */
  private final Provider<PrivacyPolicyGateway> gatewayProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<OfflineAcceptedPrivacyPolicyAutoSender> offlineAcceptedPrivacyPolicyAutoSenderProvider;

  public AcceptPrivacyPolicyUseCase_Factory(Provider<PrivacyPolicyGateway> gatewayProvider, Provider<IUserRepository> userRepositoryProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<OfflineAcceptedPrivacyPolicyAutoSender> offlineAcceptedPrivacyPolicyAutoSenderProvider) {
    this.gatewayProvider = gatewayProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.offlineAcceptedPrivacyPolicyAutoSenderProvider = offlineAcceptedPrivacyPolicyAutoSenderProvider;
  }

  /**
   * Each call pulls one value from every provider in constructor order and builds a new use case;
   * whether the gateway, repository or sender is shared follows those providers' scopes.
   */
  @Override
  public AcceptPrivacyPolicyUseCase get() {
    return newInstance(gatewayProvider.get(), userRepositoryProvider.get(), coroutineContextProviderProvider.get(), offlineAcceptedPrivacyPolicyAutoSenderProvider.get());
  }

  /**
   * Equivalent to the constructor; it caches nothing, so each call yields a distinct factory.
   */
  public static AcceptPrivacyPolicyUseCase_Factory create(Provider<PrivacyPolicyGateway> gatewayProvider, Provider<IUserRepository> userRepositoryProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<OfflineAcceptedPrivacyPolicyAutoSender> offlineAcceptedPrivacyPolicyAutoSenderProvider) {
    return new AcceptPrivacyPolicyUseCase_Factory(gatewayProvider, userRepositoryProvider, coroutineContextProviderProvider, offlineAcceptedPrivacyPolicyAutoSenderProvider);
  }

  /**
   * Builds the use case directly from given parts, bypassing providers, with arguments in the same
   * order as the use case constructor.
   */
  public static AcceptPrivacyPolicyUseCase newInstance(PrivacyPolicyGateway gateway, IUserRepository userRepository, CoroutineContextProvider coroutineContextProvider, OfflineAcceptedPrivacyPolicyAutoSender offlineAcceptedPrivacyPolicyAutoSender) {
    return new AcceptPrivacyPolicyUseCase(gateway, userRepository, coroutineContextProvider, offlineAcceptedPrivacyPolicyAutoSender);
  }
}
