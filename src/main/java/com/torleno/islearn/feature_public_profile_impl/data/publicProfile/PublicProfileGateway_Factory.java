/*
 * A Dagger factory for PublicProfileGateway, built from a PublicProfileDataMapper and a
 * RequestWrapper. get() reads both providers and calls the constructor through newInstance(), so
 * each call gives a new gateway.
 */
package com.torleno.islearn.feature_public_profile_impl.data.publicProfile;

import com.torleno.islearn.coreremote.networkState.RequestWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicProfileGateway_Factory implements Factory<PublicProfileGateway> {
  private final Provider<PublicProfileDataMapper> dataMapperProvider;

  private final Provider<RequestWrapper> requestWrapperProvider;

  public PublicProfileGateway_Factory(Provider<PublicProfileDataMapper> dataMapperProvider, Provider<RequestWrapper> requestWrapperProvider) {
    this.dataMapperProvider = dataMapperProvider;
    this.requestWrapperProvider = requestWrapperProvider;
  }

  @Override
  public PublicProfileGateway get() {
    return newInstance(dataMapperProvider.get(), requestWrapperProvider.get());
  }

  /**
   * Stores the providers without reading them; nothing is built until get() runs.
   */
  public static PublicProfileGateway_Factory create(Provider<PublicProfileDataMapper> dataMapperProvider, Provider<RequestWrapper> requestWrapperProvider) {
    return new PublicProfileGateway_Factory(dataMapperProvider, requestWrapperProvider);
  }

  /**
   * The constructor takes the data mapper first, then the request wrapper.
   */
  public static PublicProfileGateway newInstance(PublicProfileDataMapper dataMapper, RequestWrapper requestWrapper) {
    return new PublicProfileGateway(dataMapper, requestWrapper);
  }
}
