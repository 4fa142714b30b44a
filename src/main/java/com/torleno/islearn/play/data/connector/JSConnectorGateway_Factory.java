/*
 * Supplies JSConnectorGateway instances for dependency injection from a single RequestWrapper
 * provider, which is resolved only when get() is called.
 */
package com.torleno.islearn.play.data.connector;

import com.torleno.islearn.coreremote.networkState.RequestWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JSConnectorGateway_Factory implements Factory<JSConnectorGateway> {
  private final Provider<RequestWrapper> requestWrapperProvider;

  public JSConnectorGateway_Factory(Provider<RequestWrapper> requestWrapperProvider) {
    this.requestWrapperProvider = requestWrapperProvider;
  }

  /**
   * Builds a new gateway on every call, using whatever RequestWrapper the provider returns at that
   * moment.
   */
  @Override
  public JSConnectorGateway get() {
    return newInstance(requestWrapperProvider.get());
  }

  public static JSConnectorGateway_Factory create(Provider<RequestWrapper> requestWrapperProvider) {
    return new JSConnectorGateway_Factory(requestWrapperProvider);
  }

  public static JSConnectorGateway newInstance(RequestWrapper requestWrapper) {
    return new JSConnectorGateway(requestWrapper);
  }
}
