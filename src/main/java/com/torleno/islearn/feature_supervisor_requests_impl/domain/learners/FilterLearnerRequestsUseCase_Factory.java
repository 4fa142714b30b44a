/*
 * Dagger factory for the dependency-free FilterLearnerRequestsUseCase. create() returns the single
 * lazily held InstanceHolder factory, and each get() makes a new use case rather than reusing one.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.domain.learners;

import dagger.internal.Factory;

public final class FilterLearnerRequestsUseCase_Factory implements Factory<FilterLearnerRequestsUseCase> {
  @Override
  public FilterLearnerRequestsUseCase get() {
    return newInstance();
  }

  public static FilterLearnerRequestsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterLearnerRequestsUseCase newInstance() {
    return new FilterLearnerRequestsUseCase();
  }

  private static final class InstanceHolder {
    private static final FilterLearnerRequestsUseCase_Factory INSTANCE = new FilterLearnerRequestsUseCase_Factory();
  }
}
