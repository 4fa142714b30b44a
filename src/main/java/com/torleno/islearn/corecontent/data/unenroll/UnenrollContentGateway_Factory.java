/*
 * Builds UnenrollContentGateway objects around a RequestWrapper. get() resolves the stored
 * provider each time it is called and wraps the result in a new gateway.
 */
package com.torleno.islearn.corecontent.data.unenroll;

import com.torleno.islearn.coreremote.networkState.RequestWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnenrollContentGateway_Factory implements Factory<UnenrollContentGateway> {
  private final Provider<RequestWrapper> requestWrapperProvider;

  public UnenrollContentGateway_Factory(Provider<RequestWrapper> requestWrapperProvider) {
    this.requestWrapperProvider = requestWrapperProvider;
  }

  @Override
  public UnenrollContentGateway get() {
    // The wrapper is fetched per call, so whether gateways share one RequestWrapper is up to the
    // provider's scoping.
    return newInstance(requestWrapperProvider.get());
  }

  public static UnenrollContentGateway_Factory create(
      Provider<RequestWrapper> requestWrapperProvider) {
    return new UnenrollContentGateway_Factory(requestWrapperProvider);
  }

  /**
   * Direct construction path for callers that already hold a RequestWrapper.
   */
  public static UnenrollContentGateway newInstance(RequestWrapper requestWrapper) {
    return new UnenrollContentGateway(requestWrapper);
  }
}
