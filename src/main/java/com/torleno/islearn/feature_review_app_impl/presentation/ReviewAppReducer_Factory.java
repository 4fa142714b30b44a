/*
 * Hands out ReviewAppReducer objects, which need no dependencies; create always returns the one
 * factory held by InstanceHolder, while get builds a new reducer on every call.
 */
package com.torleno.islearn.feature_review_app_impl.presentation;

import dagger.internal.Factory;

public final class ReviewAppReducer_Factory implements Factory<ReviewAppReducer> {
  @Override
  public ReviewAppReducer get() {
    return newInstance();
  }

  public static ReviewAppReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReviewAppReducer newInstance() {
    return new ReviewAppReducer();
  }

  /**
   * The holder class delays creating INSTANCE until create first touches it.
   */
  private static final class InstanceHolder {
    private static final ReviewAppReducer_Factory INSTANCE = new ReviewAppReducer_Factory();
  }
}
