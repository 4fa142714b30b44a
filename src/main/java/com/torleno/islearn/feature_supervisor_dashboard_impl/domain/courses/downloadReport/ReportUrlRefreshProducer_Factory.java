/*
 * Builds ReportUrlRefreshProducer from a report URL gateway and a coroutine context provider, both
 * taken from providers. The providers are queried only inside get, so each call can receive
 * whatever instances they supply at that moment. The static newInstance skips the providers for
 * callers that already hold both dependencies.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.downloadReport;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportUrlRefreshProducer_Factory implements Factory<ReportUrlRefreshProducer> {
  private final Provider<IReportUrlGateway> reportUrlGatewayProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public ReportUrlRefreshProducer_Factory(Provider<IReportUrlGateway> reportUrlGatewayProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.reportUrlGatewayProvider = reportUrlGatewayProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public ReportUrlRefreshProducer get() {
    // The gateway provider is resolved first, then the context provider. Each call builds a new
    // producer.
    return newInstance(reportUrlGatewayProvider.get(), coroutineContextProvider.get());
  }

  public static ReportUrlRefreshProducer_Factory create(
      Provider<IReportUrlGateway> reportUrlGatewayProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ReportUrlRefreshProducer_Factory(reportUrlGatewayProvider, coroutineContextProvider);
  }

  public static ReportUrlRefreshProducer newInstance(IReportUrlGateway reportUrlGateway,
      CoroutineContextProvider coroutineContextProvider) {
    // Argument order matches the producer constructor: the gateway, then the coroutine context
    // provider.
    return new ReportUrlRefreshProducer(reportUrlGateway, coroutineContextProvider);
  }
}
