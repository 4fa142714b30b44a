/*
 * Builds RemarkGateway objects for injection. get asks the provider for a RequestWrapper on each
 * call and passes it to newInstance, so every call yields a new gateway; create only wraps the
 * provider.
 */
package com.torleno.islearn.feature_remark.data;

import com.torleno.islearn.coreremote.networkState.RequestWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemarkGateway_Factory implements Factory<RemarkGateway> {
  private final Provider<RequestWrapper> requestWrapperProvider;

  public RemarkGateway_Factory(Provider<RequestWrapper> requestWrapperProvider) {
    this.requestWrapperProvider = requestWrapperProvider;
  }

  @Override
  public RemarkGateway get() {
    return newInstance(requestWrapperProvider.get());
  }

  public static RemarkGateway_Factory create(Provider<RequestWrapper> requestWrapperProvider) {
    return new RemarkGateway_Factory(requestWrapperProvider);
  }

  public static RemarkGateway newInstance(RequestWrapper requestWrapper) {
    return new RemarkGateway(requestWrapper);
  }
}
