/*
 * Dagger factory for RequestsEditorRepository, holding providers for the gateway, the preparer and
 * the coroutine context provider. Every get resolves the three providers and hands the results to
 * newInstance, so a new repository is built per call unless the component caches it. create and
 * the constructor only store providers and do no work. newInstance can also be called with ready
 * objects.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.data;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.RequestsEditorPreparer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestsEditorRepository_Factory implements Factory<RequestsEditorRepository> {
  private final Provider<RequestsGateway> gatewayProvider;

  private final Provider<RequestsEditorPreparer> preparerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public RequestsEditorRepository_Factory(Provider<RequestsGateway> gatewayProvider, Provider<RequestsEditorPreparer> preparerProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.gatewayProvider = gatewayProvider;
    this.preparerProvider = preparerProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public RequestsEditorRepository get() {
    // The provider calls follow the constructor parameter order: gateway, preparer, then context
    // provider.
    return newInstance(gatewayProvider.get(), preparerProvider.get(), coroutineContextProviderProvider.get());
  }

  public static RequestsEditorRepository_Factory create(Provider<RequestsGateway> gatewayProvider, Provider<RequestsEditorPreparer> preparerProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new RequestsEditorRepository_Factory(gatewayProvider, preparerProvider, coroutineContextProviderProvider);
  }

  public static RequestsEditorRepository newInstance(RequestsGateway gateway, RequestsEditorPreparer preparer, CoroutineContextProvider coroutineContextProvider) {
    return new RequestsEditorRepository(gateway, preparer, coroutineContextProvider);
  }
}
