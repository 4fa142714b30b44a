/*
 * Dagger factory for the WebPageLoader. It keeps the module plus providers for the OkHttp client,
 * the coroutine context provider and the analytics logger, and each get() resolves all three and
 * hands them to EmployeeAppraisalModule.webPageLoader. Nothing is built when the factory itself is
 * created.
 */
package ispring.islearn.feature_employee_appraisal_impl.di;

import com.torleno.islearn.coreremote.web.WebPageLoader;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class EmployeeAppraisalModule_WebPageLoaderFactory implements Factory<WebPageLoader> {
  private final EmployeeAppraisalModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public EmployeeAppraisalModule_WebPageLoaderFactory(EmployeeAppraisalModule module, Provider<OkHttpClient> clientProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public WebPageLoader get() {
    // Dependencies are fetched in the order client, context provider, logger, matching the module
    // method's parameters; each call fetches them again.
    return webPageLoader(module, clientProvider.get(), coroutineContextProvider.get(), analyticsLoggerProvider.get());
  }

  public static EmployeeAppraisalModule_WebPageLoaderFactory create(EmployeeAppraisalModule module, Provider<OkHttpClient> clientProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new EmployeeAppraisalModule_WebPageLoaderFactory(module, clientProvider, coroutineContextProvider, analyticsLoggerProvider);
  }

  /**
   * Callers holding the three objects can skip the providers and call this directly.
   */
  public static WebPageLoader webPageLoader(EmployeeAppraisalModule instance, OkHttpClient client, CoroutineContextProvider coroutineContextProvider, IAnalyticsLogger analyticsLogger) {
    // Rejects a null loader from the module with an exception, so consumers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.webPageLoader(client, coroutineContextProvider, analyticsLogger));
  }
}
