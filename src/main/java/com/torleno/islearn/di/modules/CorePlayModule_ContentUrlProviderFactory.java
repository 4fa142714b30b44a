/*
 * Supplies an IContentUrlProvider from five dependencies: an analytics logger, a coroutine context
 * provider, a user provider, a content gateway and a network state provider. get() resolves all
 * five from their providers on every call and passes them to CorePlayModule.contentUrlProvider.
 * The static contentUrlProvider method does the module call and the null check, so a caller that
 * already holds the five values can skip the providers. create is a static route to the
 * constructor.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.corecontent.domain.courses.IContentGateway;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ispring.islearn.core_play.domain.IContentUrlProvider;

import javax.inject.Provider;

public final class CorePlayModule_ContentUrlProviderFactory implements Factory<IContentUrlProvider> {
  private final CorePlayModule module;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IUserProvider> userRepositoryProvider;

  private final Provider<IContentGateway> contentGatewayProvider;

  private final Provider<INetworkStateProvider> networkStateProvider;

  /**
   * Stores the module and the five providers exactly as given, without checking them. A null
   * provider therefore fails only when get() first dereferences it.
   */
  public CorePlayModule_ContentUrlProviderFactory(CorePlayModule module,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IUserProvider> userRepositoryProvider,
      Provider<IContentGateway> contentGatewayProvider,
      Provider<INetworkStateProvider> networkStateProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contentGatewayProvider = contentGatewayProvider;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public IContentUrlProvider get() {
    // The providers are queried in argument order before the module method runs. If one throws,
    // the later ones are never queried and no IContentUrlProvider is built.
    return contentUrlProvider(module, analyticsLoggerProvider.get(), coroutineContextProvider.get(), userRepositoryProvider.get(), contentGatewayProvider.get(), networkStateProvider.get());
  }

  public static CorePlayModule_ContentUrlProviderFactory create(CorePlayModule module,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IUserProvider> userRepositoryProvider,
      Provider<IContentGateway> contentGatewayProvider,
      Provider<INetworkStateProvider> networkStateProvider) {
    return new CorePlayModule_ContentUrlProviderFactory(module, analyticsLoggerProvider, coroutineContextProvider, userRepositoryProvider, contentGatewayProvider, networkStateProvider);
  }

  public static IContentUrlProvider contentUrlProvider(CorePlayModule module,
      IAnalyticsLogger analyticsLogger, CoroutineContextProvider coroutineContextProvider,
      IUserProvider userRepository, IContentGateway contentGateway,
      INetworkStateProvider networkStateProvider) {
    // A null from the module becomes a NullPointerException with this message, so no injection
    // site receives null.
    return Preconditions.checkNotNull(module.contentUrlProvider(analyticsLogger, coroutineContextProvider, userRepository, contentGateway, networkStateProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
