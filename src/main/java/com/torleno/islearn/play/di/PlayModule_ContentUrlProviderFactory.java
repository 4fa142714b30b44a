/*
 * Supplies IContentUrlProvider for dependency injection by delegating to
 * PlayModule.contentUrlProvider. It passes that method a user provider, content gateway, network
 * state provider, analytics logger and coroutine context provider. get() resolves those five
 * providers and calls the static contentUrlProvider method, which invokes the module method and
 * rejects a null result. The module is held directly, not through a provider, so every object
 * built comes from the same PlayModule.
 */
package com.torleno.islearn.play.di;

import com.torleno.islearn.corecontent.domain.courses.IContentGateway;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ispring.islearn.core_play.domain.IContentUrlProvider;

import javax.inject.Provider;

public final class PlayModule_ContentUrlProviderFactory implements Factory<IContentUrlProvider> {
  /**
   * Held as a plain reference because contentUrlProvider is an instance method of the module; a
   * null module makes get() throw when the module method is invoked.
   */
  private final PlayModule module;

  private final Provider<IUserProvider> userProvider;

  private final Provider<IContentGateway> contentGatewayProvider;

  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public PlayModule_ContentUrlProviderFactory(PlayModule module,
      Provider<IUserProvider> userProvider, Provider<IContentGateway> contentGatewayProvider,
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.contentGatewayProvider = contentGatewayProvider;
    this.networkStateProvider = networkStateProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  /**
   * No result is cached, so each call resolves the five providers and invokes the module method
   * again.
   */
  @Override
  public IContentUrlProvider get() {
    return contentUrlProvider(module, userProvider.get(), contentGatewayProvider.get(), networkStateProvider.get(), analyticsLoggerProvider.get(), coroutineContextProvider.get());
  }

  public static PlayModule_ContentUrlProviderFactory create(PlayModule module,
      Provider<IUserProvider> userProvider, Provider<IContentGateway> contentGatewayProvider,
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new PlayModule_ContentUrlProviderFactory(module, userProvider, contentGatewayProvider, networkStateProvider, analyticsLoggerProvider, coroutineContextProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
   * returns null, so this method never returns a null IContentUrlProvider.
   */
  public static IContentUrlProvider contentUrlProvider(PlayModule instance,
      IUserProvider userProvider, IContentGateway contentGateway,
      INetworkStateProvider networkStateProvider, IAnalyticsLogger analyticsLogger,
      CoroutineContextProvider coroutineContextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.contentUrlProvider(userProvider, contentGateway, networkStateProvider, analyticsLogger, coroutineContextProvider));
  }
}
