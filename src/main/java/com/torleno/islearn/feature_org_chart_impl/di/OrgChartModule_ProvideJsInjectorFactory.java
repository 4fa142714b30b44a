/*
 * Builds a JsInjector through OrgChartModule from three dependency providers. Each get call pulls
 * an OkHttpClient, a CoroutineContextProvider and an IAnalyticsLogger from their providers at that
 * moment and passes them to the module. The result is a new JsInjector with its own WebPageLoader
 * on every call.
 */
package com.torleno.islearn.feature_org_chart_impl.di;

import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OrgChartModule_ProvideJsInjectorFactory implements Factory<JsInjector> {
  private final OrgChartModule module;

  /**
   * Providers are kept rather than values, so each dependency is resolved on every get call
   * instead of once when this factory is created.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public OrgChartModule_ProvideJsInjectorFactory(OrgChartModule module, Provider<OkHttpClient> httpClientProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public JsInjector get() {
    // The arguments are resolved in order: HTTP client, coroutine context provider, analytics
    // logger. A provider that throws stops the build before the module is reached.
    return provideJsInjector(module, httpClientProvider.get(), coroutineContextProviderProvider.get(), analyticsLoggerProvider.get());
  }

  public static OrgChartModule_ProvideJsInjectorFactory create(OrgChartModule module, Provider<OkHttpClient> httpClientProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new OrgChartModule_ProvideJsInjectorFactory(module, httpClientProvider, coroutineContextProviderProvider, analyticsLoggerProvider);
  }

  public static JsInjector provideJsInjector(OrgChartModule instance, OkHttpClient httpClient, CoroutineContextProvider coroutineContextProvider, IAnalyticsLogger analyticsLogger) {
    return Preconditions.checkNotNullFromProvides(instance.provideJsInjector(httpClient, coroutineContextProvider, analyticsLogger));
  }
}
