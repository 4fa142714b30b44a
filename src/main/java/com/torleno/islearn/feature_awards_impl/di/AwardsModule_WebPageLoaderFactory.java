/*
 * Dagger factory for WebPageLoader, which AwardsModule.webPageLoader() builds from an OkHttp
 * client, a CoroutineContextProvider and an IAnalyticsLogger. The three dependencies arrive as
 * Providers stored by the constructor and are resolved only inside get(), in the same order as the
 * module method's parameters. create() is the entry used when wiring the graph; webPageLoader() is
 * the static path for callers that already hold all three values.
 */
package com.torleno.islearn.feature_awards_impl.di;

import com.torleno.islearn.coreremote.web.WebPageLoader;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AwardsModule_WebPageLoaderFactory implements Factory<WebPageLoader> {
  private final AwardsModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public AwardsModule_WebPageLoaderFactory(AwardsModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public WebPageLoader get() {
    // Providers are read left to right, client, context provider, then logger, and each call goes
    // back to the module method, so any reuse of a loader is decided there.
    return webPageLoader(module, okHttpClientProvider.get(), coroutineContextProvider.get(), analyticsLoggerProvider.get());
  }

  public static AwardsModule_WebPageLoaderFactory create(AwardsModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new AwardsModule_WebPageLoaderFactory(module, okHttpClientProvider, coroutineContextProvider, analyticsLoggerProvider);
  }

  public static WebPageLoader webPageLoader(AwardsModule instance, OkHttpClient okHttpClient,
      CoroutineContextProvider coroutineContextProvider, IAnalyticsLogger analyticsLogger) {
    return Preconditions.checkNotNullFromProvides(instance.webPageLoader(okHttpClient, coroutineContextProvider, analyticsLogger));
  }
}
