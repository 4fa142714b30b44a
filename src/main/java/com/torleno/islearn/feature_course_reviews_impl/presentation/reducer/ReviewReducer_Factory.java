/*
 * Dagger factory for ReviewReducer, which takes no dependencies. create returns one shared factory
 * that InstanceHolder initialises lazily, yet each get() still builds a new reducer.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.reducer;

import dagger.internal.Factory;

public final class ReviewReducer_Factory implements Factory<ReviewReducer> {
  @Override
  public ReviewReducer get() {
    return newInstance();
  }

  public static ReviewReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReviewReducer newInstance() {
    return new ReviewReducer();
  }

  private static final class InstanceHolder {
    private static final ReviewReducer_Factory INSTANCE = new ReviewReducer_Factory();
  }
}
