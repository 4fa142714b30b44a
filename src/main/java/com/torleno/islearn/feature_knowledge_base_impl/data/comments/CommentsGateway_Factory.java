/*
 * Builds CommentsGateway objects for Dagger from a RequestWrapper provider and a
 * CommentsJsonDataMapper provider. create only stores the providers. get reads both and passes
 * them to newInstance, which calls the constructor, so every get call yields a new gateway.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data.comments;

import com.torleno.islearn.coreremote.networkState.RequestWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsGateway_Factory implements Factory<CommentsGateway> {
  private final Provider<RequestWrapper> requestWrapperProvider;

  private final Provider<CommentsJsonDataMapper> mapperProvider;

  public CommentsGateway_Factory(Provider<RequestWrapper> requestWrapperProvider, Provider<CommentsJsonDataMapper> mapperProvider) {
    this.requestWrapperProvider = requestWrapperProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CommentsGateway get() {
    // The providers are read in the constructor's argument order: requestWrapper first, then
    // mapper.
    return newInstance(requestWrapperProvider.get(), mapperProvider.get());
  }

  public static CommentsGateway_Factory create(Provider<RequestWrapper> requestWrapperProvider, Provider<CommentsJsonDataMapper> mapperProvider) {
    return new CommentsGateway_Factory(requestWrapperProvider, mapperProvider);
  }

  public static CommentsGateway newInstance(RequestWrapper requestWrapper, CommentsJsonDataMapper mapper) {
    return new CommentsGateway(requestWrapper, mapper);
  }
}
