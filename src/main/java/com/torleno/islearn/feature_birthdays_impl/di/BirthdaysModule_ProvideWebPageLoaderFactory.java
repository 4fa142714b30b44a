/*
 * Builds the WebPageLoader from BirthdaysModule out of three graph dependencies: an OkHttpClient,
 * a CoroutineContextProvider and an analytics logger. Each is kept as a Provider and resolved only
 * when get runs, then all three go to the static provideWebPageLoader, which calls the module and
 * checks the result for null.
 */
package com.torleno.islearn.feature_birthdays_impl.di;

import com.torleno.islearn.coreremote.web.WebPageLoader;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BirthdaysModule_ProvideWebPageLoaderFactory implements Factory<WebPageLoader> {
  private final BirthdaysModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public BirthdaysModule_ProvideWebPageLoaderFactory(BirthdaysModule module, Provider<OkHttpClient> httpClientProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public WebPageLoader get() {
    // The three providers are resolved in argument order on every call, so each get may pull fresh
    // instances where those bindings are unscoped.
    return provideWebPageLoader(module, httpClientProvider.get(), coroutineContextProvider.get(), analyticsLoggerProvider.get());
  }

  public static BirthdaysModule_ProvideWebPageLoaderFactory create(BirthdaysModule module, Provider<OkHttpClient> httpClientProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new BirthdaysModule_ProvideWebPageLoaderFactory(module, httpClientProvider, coroutineContextProvider, analyticsLoggerProvider);
  }

  public static WebPageLoader provideWebPageLoader(BirthdaysModule instance, OkHttpClient httpClient, CoroutineContextProvider coroutineContextProvider, IAnalyticsLogger analyticsLogger) {
    // Argument order must match the module method's parameters; a null loader throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWebPageLoader(httpClient, coroutineContextProvider, analyticsLogger));
  }
}
