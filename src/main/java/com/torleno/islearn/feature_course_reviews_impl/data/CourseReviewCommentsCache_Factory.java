/*
 * Supplies CourseReviewCommentsCache objects to the dependency graph. With nothing to inject,
 * create returns one shared factory, and get and newInstance each make a fresh, empty cache.
 */
package com.torleno.islearn.feature_course_reviews_impl.data;

import dagger.internal.Factory;

public final class CourseReviewCommentsCache_Factory implements Factory<CourseReviewCommentsCache> {
  @Override
  public CourseReviewCommentsCache get() {
    return newInstance();
  }

  public static CourseReviewCommentsCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CourseReviewCommentsCache newInstance() {
    return new CourseReviewCommentsCache();
  }

  private static final class InstanceHolder {
    private static final CourseReviewCommentsCache_Factory INSTANCE = new CourseReviewCommentsCache_Factory();
  }
}
