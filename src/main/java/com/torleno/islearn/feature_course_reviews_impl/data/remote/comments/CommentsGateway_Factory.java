/*
 * Dagger factory that constructs CommentsGateway from a RequestWrapper. get() fetches a
 * RequestWrapper from the provider on every call and passes it to newInstance, so this factory
 * keeps no instance of its own between calls. create is the static entry point that wires the
 * provider in.
 */
package com.torleno.islearn.feature_course_reviews_impl.data.remote.comments;

import com.torleno.islearn.coreremote.networkState.RequestWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsGateway_Factory implements Factory<CommentsGateway> {
  private final Provider<RequestWrapper> requestWrapperProvider;

  public CommentsGateway_Factory(Provider<RequestWrapper> requestWrapperProvider) {
    this.requestWrapperProvider = requestWrapperProvider;
  }

  @Override
  public CommentsGateway get() {
    return newInstance(requestWrapperProvider.get());
  }

  public static CommentsGateway_Factory create(Provider<RequestWrapper> requestWrapperProvider) {
    return new CommentsGateway_Factory(requestWrapperProvider);
  }

  public static CommentsGateway newInstance(RequestWrapper requestWrapper) {
    return new CommentsGateway(requestWrapper);
  }
}
