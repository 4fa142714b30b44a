/*
 * Supplies a WebPageLoader to Dagger by passing an OkHttpClient, a CoroutineContextProvider and an
 * IAnalyticsLogger to the module's webPageLoader. Each dependency comes from its own provider, and
 * all three are resolved only inside get. create and the constructor merely store the module and
 * providers.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di;

import com.torleno.islearn.coreremote.web.WebPageLoader;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class KnowledgeBaseModule_WebPageLoaderFactory implements Factory<WebPageLoader> {
  private final KnowledgeBaseModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public KnowledgeBaseModule_WebPageLoaderFactory(KnowledgeBaseModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public WebPageLoader get() {
    // The three providers are read in the order client, context provider, logger, matching the
    // parameter order of the module method; the argument order must stay aligned with it.
    return webPageLoader(module, okHttpClientProvider.get(), coroutineContextProviderProvider.get(), analyticsLoggerProvider.get());
  }

  public static KnowledgeBaseModule_WebPageLoaderFactory create(KnowledgeBaseModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new KnowledgeBaseModule_WebPageLoaderFactory(module, okHttpClientProvider, coroutineContextProviderProvider, analyticsLoggerProvider);
  }

  public static WebPageLoader webPageLoader(KnowledgeBaseModule instance, OkHttpClient okHttpClient, CoroutineContextProvider coroutineContextProvider, IAnalyticsLogger analyticsLogger) {
    // A null loader from the module becomes a NullPointerException here rather than reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.webPageLoader(okHttpClient, coroutineContextProvider, analyticsLogger));
  }
}
