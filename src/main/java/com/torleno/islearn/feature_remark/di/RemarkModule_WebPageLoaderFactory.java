/*
 * Produces WebPageLoader. get pulls an OkHttpClient, a CoroutineContextProvider and an
 * IAnalyticsLogger from their providers and hands them to the module's webPageLoader method, which
 * builds a new loader. create only stores the module and the providers, so nothing is resolved
 * until get runs.
 */
package com.torleno.islearn.feature_remark.di;

import com.torleno.islearn.coreremote.web.WebPageLoader;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RemarkModule_WebPageLoaderFactory implements Factory<WebPageLoader> {
  private final RemarkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public RemarkModule_WebPageLoaderFactory(RemarkModule module, Provider<OkHttpClient> httpClientProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public WebPageLoader get() {
    // The providers are read in parameter order on every call, and this factory keeps none of the
    // values.
    return webPageLoader(module, httpClientProvider.get(), coroutineContextProviderProvider.get(), analyticsLoggerProvider.get());
  }

  public static RemarkModule_WebPageLoaderFactory create(RemarkModule module, Provider<OkHttpClient> httpClientProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new RemarkModule_WebPageLoaderFactory(module, httpClientProvider, coroutineContextProviderProvider, analyticsLoggerProvider);
  }

  public static WebPageLoader webPageLoader(RemarkModule instance, OkHttpClient httpClient, CoroutineContextProvider coroutineContextProvider, IAnalyticsLogger analyticsLogger) {
    // The static form lets a caller that already holds the three values skip the providers; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.webPageLoader(httpClient, coroutineContextProvider, analyticsLogger));
  }
}
