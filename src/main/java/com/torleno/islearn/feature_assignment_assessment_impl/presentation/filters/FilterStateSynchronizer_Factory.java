/*
 * Dagger factory for FilterStateSynchronizer. With no dependencies, create() returns one shared
 * factory held in InstanceHolder, which the JVM builds on first use. get() still makes a new
 * synchronizer each call.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters;

import dagger.internal.Factory;

public final class FilterStateSynchronizer_Factory implements Factory<FilterStateSynchronizer> {
  @Override
  public FilterStateSynchronizer get() {
    return newInstance();
  }

  public static FilterStateSynchronizer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterStateSynchronizer newInstance() {
    return new FilterStateSynchronizer();
  }

  private static final class InstanceHolder {
    private static final FilterStateSynchronizer_Factory INSTANCE = new FilterStateSynchronizer_Factory();
  }
}
