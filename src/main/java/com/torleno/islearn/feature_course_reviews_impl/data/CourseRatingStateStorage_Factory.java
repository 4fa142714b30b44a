/*
 * Builds CourseRatingStateStorage objects for the dependency graph. The storage takes no inputs,
 * so create returns one shared factory, while get and newInstance each make a new storage.
 */
package com.torleno.islearn.feature_course_reviews_impl.data;

import dagger.internal.Factory;

public final class CourseRatingStateStorage_Factory implements Factory<CourseRatingStateStorage> {
  @Override
  public CourseRatingStateStorage get() {
    return newInstance();
  }

  public static CourseRatingStateStorage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CourseRatingStateStorage newInstance() {
    return new CourseRatingStateStorage();
  }

  /**
   * Loaded only on first access, so the shared factory comes into being only once create is
   * called.
   */
  private static final class InstanceHolder {
    private static final CourseRatingStateStorage_Factory INSTANCE = new CourseRatingStateStorage_Factory();
  }
}
