/*
 * Dagger factory for PulseGateway. It keeps a provider of RequestWrapper, and get takes a wrapper
 * from it and builds a new gateway each time. create wraps the provider, and newInstance builds a
 * gateway from a RequestWrapper already in hand.
 */
package com.torleno.islearn.feature_pulse.data;

import com.torleno.islearn.coreremote.networkState.RequestWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulseGateway_Factory implements Factory<PulseGateway> {
  private final Provider<RequestWrapper> requestWrapperProvider;

  public PulseGateway_Factory(Provider<RequestWrapper> requestWrapperProvider) {
    this.requestWrapperProvider = requestWrapperProvider;
  }

  @Override
  public PulseGateway get() {
    return newInstance(requestWrapperProvider.get());
  }

  public static PulseGateway_Factory create(Provider<RequestWrapper> requestWrapperProvider) {
    return new PulseGateway_Factory(requestWrapperProvider);
  }

  public static PulseGateway newInstance(RequestWrapper requestWrapper) {
    return new PulseGateway(requestWrapper);
  }
}
