/*
 * Dagger factory for ReviewsListComponentProvider. create hands back one lazily held shared
 * factory, while each get() builds a new provider through newInstance.
 */
package com.torleno.islearn.feature_course_reviews_impl.ui;

import dagger.internal.Factory;

public final class ReviewsListComponentProvider_Factory implements Factory<ReviewsListComponentProvider> {
  @Override
  public ReviewsListComponentProvider get() {
    return newInstance();
  }

  public static ReviewsListComponentProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReviewsListComponentProvider newInstance() {
    return new ReviewsListComponentProvider();
  }

  private static final class InstanceHolder {
    private static final ReviewsListComponentProvider_Factory INSTANCE = new ReviewsListComponentProvider_Factory();
  }
}
