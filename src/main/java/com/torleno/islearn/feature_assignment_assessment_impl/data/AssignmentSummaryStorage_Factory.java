/*
 * Dagger factory for the storage: create() returns one shared factory, but each get() makes a new,
 * empty storage, so keeping a single storage per component depends on the component's scoping.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.data;

import dagger.internal.Factory;

public final class AssignmentSummaryStorage_Factory implements Factory<AssignmentSummaryStorage> {
  @Override
  public AssignmentSummaryStorage get() {
    return newInstance();
  }

  public static AssignmentSummaryStorage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssignmentSummaryStorage newInstance() {
    return new AssignmentSummaryStorage();
  }

  private static final class InstanceHolder {
    private static final AssignmentSummaryStorage_Factory INSTANCE = new AssignmentSummaryStorage_Factory();
  }
}
