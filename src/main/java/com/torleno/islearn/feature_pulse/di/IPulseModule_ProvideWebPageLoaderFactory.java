/*
 * Supplies Dagger with the WebPageLoader that IPulseModule builds from an OkHttpClient, a
 * CoroutineContextProvider and an IAnalyticsLogger. The constructor only stores the module and the
 * three providers, and nothing is fetched until get(). get() takes one value from each provider,
 * in the order client, context provider, logger, and passes them to provideWebPageLoader. The
 * static provideWebPageLoader lets a caller that already holds the three values skip the
 * providers.
 */
package com.torleno.islearn.feature_pulse.di;

import com.torleno.islearn.coreremote.web.WebPageLoader;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class IPulseModule_ProvideWebPageLoaderFactory implements Factory<WebPageLoader> {
  private final IPulseModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public IPulseModule_ProvideWebPageLoaderFactory(IPulseModule module, Provider<OkHttpClient> httpClientProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public WebPageLoader get() {
    // Each call fetches fresh values from the providers, so any sharing of the client or logger
    // comes from how those providers are scoped.
    return provideWebPageLoader(module, httpClientProvider.get(), coroutineContextProviderProvider.get(), analyticsLoggerProvider.get());
  }

  public static IPulseModule_ProvideWebPageLoaderFactory create(IPulseModule module, Provider<OkHttpClient> httpClientProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new IPulseModule_ProvideWebPageLoaderFactory(module, httpClientProvider, coroutineContextProviderProvider, analyticsLoggerProvider);
  }

  public static WebPageLoader provideWebPageLoader(IPulseModule instance, OkHttpClient httpClient, CoroutineContextProvider coroutineContextProvider, IAnalyticsLogger analyticsLogger) {
    // Throws instead of returning when the module gives null.
    return Preconditions.checkNotNullFromProvides(instance.provideWebPageLoader(httpClient, coroutineContextProvider, analyticsLogger));
  }
}
