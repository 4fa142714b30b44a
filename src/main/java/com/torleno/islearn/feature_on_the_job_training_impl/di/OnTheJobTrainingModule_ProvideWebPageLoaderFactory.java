/*
 * Supplies WebPageLoader by passing an OkHttpClient, a CoroutineContextProvider and an
 * IAnalyticsLogger to the module's provideWebPageLoader. The factory holds one provider per input
 * and resolves all three on each get; the static provideWebPageLoader accepts ready values
 * instead.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.di;

import com.torleno.islearn.coreremote.web.WebPageLoader;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OnTheJobTrainingModule_ProvideWebPageLoaderFactory implements Factory<WebPageLoader> {
  private final OnTheJobTrainingModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public OnTheJobTrainingModule_ProvideWebPageLoaderFactory(OnTheJobTrainingModule module, Provider<OkHttpClient> httpClientProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public WebPageLoader get() {
    // Providers are called in argument order: client, context provider, then logger; an exception
    // from any of them stops the call before the module runs.
    return provideWebPageLoader(module, httpClientProvider.get(), coroutineContextProviderProvider.get(), analyticsLoggerProvider.get());
  }

  public static OnTheJobTrainingModule_ProvideWebPageLoaderFactory create(OnTheJobTrainingModule module, Provider<OkHttpClient> httpClientProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new OnTheJobTrainingModule_ProvideWebPageLoaderFactory(module, httpClientProvider, coroutineContextProviderProvider, analyticsLoggerProvider);
  }

  public static WebPageLoader provideWebPageLoader(OnTheJobTrainingModule instance, OkHttpClient httpClient, CoroutineContextProvider coroutineContextProvider, IAnalyticsLogger analyticsLogger) {
    // A null loader from the module fails here with NullPointerException rather than later in a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideWebPageLoader(httpClient, coroutineContextProvider, analyticsLogger));
  }
}
