/*
 * Dagger factory for CourseGroupStateMapper, whose constructor takes nothing. Every get makes a
 * fresh mapper, while create always returns the single factory held by a lazily initialised holder
 * class.
 */
package com.torleno.islearn.feature_events_impl.presentation.training.reducer.mappers;

import dagger.internal.Factory;

public final class CourseGroupStateMapper_Factory implements Factory<CourseGroupStateMapper> {
  @Override
  public CourseGroupStateMapper get() {
    return newInstance();
  }

  public static CourseGroupStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CourseGroupStateMapper newInstance() {
    return new CourseGroupStateMapper();
  }

  private static final class InstanceHolder {
    private static final CourseGroupStateMapper_Factory INSTANCE = new CourseGroupStateMapper_Factory();
  }
}
