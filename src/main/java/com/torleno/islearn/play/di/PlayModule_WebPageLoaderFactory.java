/*
 * Builds a WebPageLoader through PlayModule.webPageLoader, feeding it an OkHttpClient, an
 * IAnalyticsLogger and a CoroutineContextProvider taken from three providers. get() resolves all
 * three providers on every call and passes them, with the stored module, to the static
 * webPageLoader(...), which wraps the module's result in a not-null check. No result is cached
 * here, so whether a new loader appears on each call depends on the module method and on how the
 * graph scopes this factory.
 */
package com.torleno.islearn.play.di;

import com.torleno.islearn.coreremote.web.WebPageLoader;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PlayModule_WebPageLoaderFactory implements Factory<WebPageLoader> {
  private final PlayModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public PlayModule_WebPageLoaderFactory(PlayModule module,
                                         Provider<OkHttpClient> okHttpClientProvider,
                                         Provider<IAnalyticsLogger> analyticsLoggerProvider,
                                         Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public WebPageLoader get() {
    // Java evaluates the providers left to right, HTTP client first, and if any of them throws,
    // the module method is never reached.
    return webPageLoader(module, okHttpClientProvider.get(), analyticsLoggerProvider.get(), coroutineContextProvider.get());
  }

  public static PlayModule_WebPageLoaderFactory create(PlayModule module,
                                                       Provider<OkHttpClient> okHttpClientProvider,
                                                       Provider<IAnalyticsLogger> analyticsLoggerProvider,
                                                       Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new PlayModule_WebPageLoaderFactory(module, okHttpClientProvider, analyticsLoggerProvider, coroutineContextProvider);
  }

  public static WebPageLoader webPageLoader(PlayModule instance, OkHttpClient httpClient,
      IAnalyticsLogger logger, CoroutineContextProvider coroutineContextProvider) {
    // A null from the module method fails here with a NullPointerException rather than reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.webPageLoader(httpClient, logger, coroutineContextProvider));
  }
}
