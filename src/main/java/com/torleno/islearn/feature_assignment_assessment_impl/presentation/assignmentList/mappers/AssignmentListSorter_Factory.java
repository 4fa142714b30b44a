/*
 * Dagger factory for AssignmentListSorter, which needs no dependencies. create() hands out one
 * shared factory, created lazily in its holder class, while get() and newInstance() build a fresh
 * sorter on each call.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers;

import dagger.internal.Factory;

public final class AssignmentListSorter_Factory implements Factory<AssignmentListSorter> {
  @Override
  public AssignmentListSorter get() {
    return newInstance();
  }

  public static AssignmentListSorter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssignmentListSorter newInstance() {
    return new AssignmentListSorter();
  }

  private static final class InstanceHolder {
    private static final AssignmentListSorter_Factory INSTANCE = new AssignmentListSorter_Factory();
  }
}
