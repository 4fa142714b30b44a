/*
 * Provides AssignmentListFilter, which takes no dependencies. create always returns the single
 * factory held in InstanceHolder, and get builds a new filter on each call.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers;

import dagger.internal.Factory;

public final class AssignmentListFilter_Factory implements Factory<AssignmentListFilter> {
  @Override
  public AssignmentListFilter get() {
    return newInstance();
  }

  public static AssignmentListFilter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssignmentListFilter newInstance() {
    return new AssignmentListFilter();
  }

  private static final class InstanceHolder {
    private static final AssignmentListFilter_Factory INSTANCE = new AssignmentListFilter_Factory();
  }
}
