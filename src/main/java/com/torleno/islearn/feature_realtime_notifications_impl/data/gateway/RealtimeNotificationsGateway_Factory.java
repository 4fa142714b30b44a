/*
 * Dagger factory for RealtimeNotificationsGateway. Each get asks the provider for a RequestWrapper
 * and builds a new gateway around it. create and newInstance serve callers that already hold a
 * provider or a wrapper.
 */
package com.torleno.islearn.feature_realtime_notifications_impl.data.gateway;

import com.torleno.islearn.coreremote.networkState.RequestWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealtimeNotificationsGateway_Factory implements Factory<RealtimeNotificationsGateway> {
  private final Provider<RequestWrapper> requestWrapperProvider;

  public RealtimeNotificationsGateway_Factory(Provider<RequestWrapper> requestWrapperProvider) {
    this.requestWrapperProvider = requestWrapperProvider;
  }

  @Override
  public RealtimeNotificationsGateway get() {
    // The wrapper is resolved here, on each call, so the factory can exist before a RequestWrapper
    // does.
    return newInstance(requestWrapperProvider.get());
  }

  public static RealtimeNotificationsGateway_Factory create(Provider<RequestWrapper> requestWrapperProvider) {
    return new RealtimeNotificationsGateway_Factory(requestWrapperProvider);
  }

  public static RealtimeNotificationsGateway newInstance(RequestWrapper requestWrapper) {
    return new RealtimeNotificationsGateway(requestWrapper);
  }
}
