/*
 * Dagger factory for RequestsListReducer, which has no dependencies. create returns one shared
 * factory kept in a holder, and each get builds a new reducer.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.list;

import dagger.internal.Factory;

public final class RequestsListReducer_Factory implements Factory<RequestsListReducer> {
  @Override
  public RequestsListReducer get() {
    return newInstance();
  }

  public static RequestsListReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestsListReducer newInstance() {
    return new RequestsListReducer();
  }

  private static final class InstanceHolder {
    private static final RequestsListReducer_Factory INSTANCE = new RequestsListReducer_Factory();
  }
}
