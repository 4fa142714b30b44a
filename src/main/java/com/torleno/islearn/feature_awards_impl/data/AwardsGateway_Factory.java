/*
 * Dagger factory for AwardsGateway, which depends on a RequestWrapper and a JsonMapper. The
 * providers are stored at construction and read only inside get(), so neither dependency is
 * resolved until a gateway is requested; newInstance is the plain constructor call that get()
 * uses.
 */
package com.torleno.islearn.feature_awards_impl.data;

import com.torleno.islearn.coreremote.networkState.RequestWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AwardsGateway_Factory implements Factory<AwardsGateway> {
  private final Provider<RequestWrapper> requestWrapperProvider;

  private final Provider<JsonMapper> jsonMapperProvider;

  public AwardsGateway_Factory(Provider<RequestWrapper> requestWrapperProvider,
      Provider<JsonMapper> jsonMapperProvider) {
    this.requestWrapperProvider = requestWrapperProvider;
    this.jsonMapperProvider = jsonMapperProvider;
  }

  @Override
  public AwardsGateway get() {
    // Arguments keep the constructor's order: request wrapper first, then JSON mapper.
    return newInstance(requestWrapperProvider.get(), jsonMapperProvider.get());
  }

  public static AwardsGateway_Factory create(Provider<RequestWrapper> requestWrapperProvider,
      Provider<JsonMapper> jsonMapperProvider) {
    return new AwardsGateway_Factory(requestWrapperProvider, jsonMapperProvider);
  }

  public static AwardsGateway newInstance(RequestWrapper requestWrapper, JsonMapper jsonMapper) {
    return new AwardsGateway(requestWrapper, jsonMapper);
  }
}
