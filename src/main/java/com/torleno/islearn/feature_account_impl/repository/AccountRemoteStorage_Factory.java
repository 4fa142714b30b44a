/*
 * Dagger factory for AccountRemoteStorage, which needs a gateway, a network state provider, an
 * analytics logger and a user mapper. Each get() reads all four providers in that order and passes
 * the values through newInstance to the constructor, so every call builds a separate storage.
 * create only wraps the providers.
 */
package com.torleno.islearn.feature_account_impl.repository;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountRemoteStorage_Factory implements Factory<AccountRemoteStorage> {
  /**
   * Supplies an AccountGateway, the type AccountGateway_Factory builds. An exception while
   * building the gateway surfaces from get() here.
   */
  private final Provider<AccountGateway> gatewayProvider;
  private final Provider<INetworkStateProvider> networkStateProviderProvider;
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;
  private final Provider<LearnUserMapper> userMapperProvider;

  public AccountRemoteStorage_Factory(Provider<AccountGateway> gatewayProvider, Provider<INetworkStateProvider> networkStateProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<LearnUserMapper> userMapperProvider) {
    this.gatewayProvider = gatewayProvider;
    this.networkStateProviderProvider = networkStateProviderProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.userMapperProvider = userMapperProvider;
  }

  @Override
  public AccountRemoteStorage get() {
    // No result is cached; a second call re-reads all four providers.
    return newInstance(gatewayProvider.get(), networkStateProviderProvider.get(), analyticsLoggerProvider.get(), userMapperProvider.get());
  }

  public static AccountRemoteStorage_Factory create(Provider<AccountGateway> gatewayProvider, Provider<INetworkStateProvider> networkStateProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<LearnUserMapper> userMapperProvider) {
    return new AccountRemoteStorage_Factory(gatewayProvider, networkStateProviderProvider, analyticsLoggerProvider, userMapperProvider);
  }

  /**
   * Argument order must match the AccountRemoteStorage constructor: gateway, network state
   * provider, analytics logger, user mapper.
   */
  public static AccountRemoteStorage newInstance(AccountGateway gateway, INetworkStateProvider networkStateProvider, IAnalyticsLogger analyticsLogger, LearnUserMapper userMapper) {
    return new AccountRemoteStorage(gateway, networkStateProvider, analyticsLogger, userMapper);
  }
}
