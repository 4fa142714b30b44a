/*
 * Dagger factory for FilterLearnerRequestsSummaryUseCase, which needs no injected values. create()
 * always returns the one instance in InstanceHolder, which the JVM creates lazily, and get()
 * builds a new use case each time.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.domain.learners;

import dagger.internal.Factory;

public final class FilterLearnerRequestsSummaryUseCase_Factory implements Factory<FilterLearnerRequestsSummaryUseCase> {
  @Override
  public FilterLearnerRequestsSummaryUseCase get() {
    return newInstance();
  }

  public static FilterLearnerRequestsSummaryUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterLearnerRequestsSummaryUseCase newInstance() {
    return new FilterLearnerRequestsSummaryUseCase();
  }

  private static final class InstanceHolder {
    private static final FilterLearnerRequestsSummaryUseCase_Factory INSTANCE = new FilterLearnerRequestsSummaryUseCase_Factory();
  }
}
