/*
 * Dagger factory for GetDownloadedChildCountReportUseCase: it holds a provider for each
 * constructor dependency and resolves both on every get(), passing them in constructor order.
 */
package com.torleno.islearn.corecontent.domain.downloads;

import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDownloadedChildCountReportUseCase_Factory implements Factory<GetDownloadedChildCountReportUseCase> {
  /**
   * Providers are asked only when get() runs, not when the factory is built.
   */
  private final Provider<ILocalContentStorage> contentStorageProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public GetDownloadedChildCountReportUseCase_Factory(Provider<ILocalContentStorage> contentStorageProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.contentStorageProvider = contentStorageProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public GetDownloadedChildCountReportUseCase get() {
    // Each call builds a new use case; whether it gets the same storage and context provider as
    // other instances depends on how those providers were bound.
    return newInstance(contentStorageProvider.get(), coroutineContextProvider.get());
  }

  public static GetDownloadedChildCountReportUseCase_Factory create(Provider<ILocalContentStorage> contentStorageProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new GetDownloadedChildCountReportUseCase_Factory(contentStorageProvider, coroutineContextProvider);
  }

  /**
   * Builds the use case directly from ready instances, without going through providers.
   */
  public static GetDownloadedChildCountReportUseCase newInstance(ILocalContentStorage contentStorage, CoroutineContextProvider coroutineContextProvider) {
    return new GetDownloadedChildCountReportUseCase(contentStorage, coroutineContextProvider);
  }
}
