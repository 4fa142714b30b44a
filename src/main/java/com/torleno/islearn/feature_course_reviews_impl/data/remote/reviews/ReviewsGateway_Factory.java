/*
 * Dagger factory that builds ReviewsGateway from a Gson parser and a RequestWrapper, each supplied
 * by its own Provider. get() resolves both providers on every call and hands the results to
 * newInstance, which passes them to the constructor in the same order. create only stores the two
 * providers.
 */
package com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews;

import com.google.gson.Gson;
import com.torleno.islearn.coreremote.networkState.RequestWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsGateway_Factory implements Factory<ReviewsGateway> {
  private final Provider<Gson> jsonParserProvider;

  private final Provider<RequestWrapper> requestWrapperProvider;

  public ReviewsGateway_Factory(Provider<Gson> jsonParserProvider, Provider<RequestWrapper> requestWrapperProvider) {
    this.jsonParserProvider = jsonParserProvider;
    this.requestWrapperProvider = requestWrapperProvider;
  }

  @Override
  public ReviewsGateway get() {
    // Java evaluates arguments left to right, so the Gson provider is always queried before the
    // RequestWrapper provider.
    return newInstance(jsonParserProvider.get(), requestWrapperProvider.get());
  }

  public static ReviewsGateway_Factory create(Provider<Gson> jsonParserProvider, Provider<RequestWrapper> requestWrapperProvider) {
    return new ReviewsGateway_Factory(jsonParserProvider, requestWrapperProvider);
  }

  public static ReviewsGateway newInstance(Gson jsonParser, RequestWrapper requestWrapper) {
    return new ReviewsGateway(jsonParser, requestWrapper);
  }
}
