/*
 * Supplies the JsInjector built by NewsAndBannerModule.provideJsInjector to dependency injection.
 * It holds the module and providers for the OkHttpClient, the coroutine context provider and the
 * analytics logger; get() resolves all three in that order and hands them to the module method,
 * and a null from the module is turned into an exception by checkNotNullFromProvides.
 */
package com.torleno.islearn.feature_news_and_banners_impl.di;

import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NewsAndBannerModule_ProvideJsInjectorFactory implements Factory<JsInjector> {
  private final NewsAndBannerModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public NewsAndBannerModule_ProvideJsInjectorFactory(NewsAndBannerModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public JsInjector get() {
    // The providers are read only here, so building the factory through create does no work; each
    // get() resolves the three dependencies afresh and calls the module method again.
    return provideJsInjector(module, okHttpClientProvider.get(), coroutineContextProvider.get(), analyticsLoggerProvider.get());
  }

  public static NewsAndBannerModule_ProvideJsInjectorFactory create(NewsAndBannerModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new NewsAndBannerModule_ProvideJsInjectorFactory(module, okHttpClientProvider, coroutineContextProvider, analyticsLoggerProvider);
  }

  public static JsInjector provideJsInjector(NewsAndBannerModule instance, OkHttpClient okHttpClient, CoroutineContextProvider coroutineContextProvider, IAnalyticsLogger analyticsLogger) {
    return Preconditions.checkNotNullFromProvides(instance.provideJsInjector(okHttpClient, coroutineContextProvider, analyticsLogger));
  }
}
