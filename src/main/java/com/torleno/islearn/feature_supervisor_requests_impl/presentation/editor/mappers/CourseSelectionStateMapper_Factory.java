/*
 * Dagger factory for CourseSelectionStateMapper, which has no fields. create always returns one
 * shared factory kept in a holder class that is initialised on first use. get and newInstance
 * build a new mapper on every call.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers;

import dagger.internal.Factory;

public final class CourseSelectionStateMapper_Factory implements Factory<CourseSelectionStateMapper> {
  @Override
  public CourseSelectionStateMapper get() {
    return newInstance();
  }

  public static CourseSelectionStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CourseSelectionStateMapper newInstance() {
    return new CourseSelectionStateMapper();
  }

  private static final class InstanceHolder {
    private static final CourseSelectionStateMapper_Factory INSTANCE = new CourseSelectionStateMapper_Factory();
  }
}
