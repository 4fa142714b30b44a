/*
 * Dagger factory for UserRepository. It keeps one Provider for each of the eight constructor
 * dependencies and resolves them all, in constructor order, whenever a repository is built. The
 * factory holds no built instance, so each get() yields a new UserRepository.
 */
package com.torleno.islearn.feature_account_impl.repository;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_impl.storage.UserStorage;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  /**
   * The provider fields follow the order of the UserRepository constructor parameters, which get()
   * and newInstance rely on when they pass the values by position.
   */
  private final Provider<AccountGateway> gatewayProvider;
  private final Provider<UserStorage> userStorageProvider;
  private final Provider<AccountRemoteStorage> remoteStorageProvider;
  private final Provider<INetworkStateProvider> networkStateProviderProvider;
  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;
  private final Provider<LearnUserMapper> userMapperProvider;
  private final Provider<FeaturesMapper> featuresMapperProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public UserRepository_Factory(Provider<AccountGateway> gatewayProvider, Provider<UserStorage> userStorageProvider, Provider<AccountRemoteStorage> remoteStorageProvider, Provider<INetworkStateProvider> networkStateProviderProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<LearnUserMapper> userMapperProvider, Provider<FeaturesMapper> featuresMapperProvider) {
    this.gatewayProvider = gatewayProvider;
    this.userStorageProvider = userStorageProvider;
    this.remoteStorageProvider = remoteStorageProvider;
    this.networkStateProviderProvider = networkStateProviderProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.userMapperProvider = userMapperProvider;
    this.featuresMapperProvider = featuresMapperProvider;
  }

  @Override
  public UserRepository get() {
    // Calls every provider once per get(), so an unscoped provider may hand over fresh
    // dependencies, and the repository is always new.
    return newInstance(gatewayProvider.get(), userStorageProvider.get(), remoteStorageProvider.get(), networkStateProviderProvider.get(), coroutineContextProviderProvider.get(), analyticsLoggerProvider.get(), userMapperProvider.get(), featuresMapperProvider.get());
  }

  /**
   * create wraps the given providers in a new factory, doing the same as the constructor.
   */
  public static UserRepository_Factory create(Provider<AccountGateway> gatewayProvider, Provider<UserStorage> userStorageProvider, Provider<AccountRemoteStorage> remoteStorageProvider, Provider<INetworkStateProvider> networkStateProviderProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<LearnUserMapper> userMapperProvider, Provider<FeaturesMapper> featuresMapperProvider) {
    return new UserRepository_Factory(gatewayProvider, userStorageProvider, remoteStorageProvider, networkStateProviderProvider, coroutineContextProviderProvider, analyticsLoggerProvider, userMapperProvider, featuresMapperProvider);
  }

  /**
   * newInstance builds a repository from values already in hand, with no providers involved; its
   * argument order has to match the UserRepository constructor.
   */
  public static UserRepository newInstance(AccountGateway gateway, UserStorage userStorage, AccountRemoteStorage remoteStorage, INetworkStateProvider networkStateProvider, CoroutineContextProvider coroutineContextProvider, IAnalyticsLogger analyticsLogger, LearnUserMapper userMapper, FeaturesMapper featuresMapper) {
    return new UserRepository(gateway, userStorage, remoteStorage, networkStateProvider, coroutineContextProvider, analyticsLogger, userMapper, featuresMapper);
  }
}
