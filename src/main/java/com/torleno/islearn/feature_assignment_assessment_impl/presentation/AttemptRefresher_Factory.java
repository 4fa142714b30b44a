/*
 * Creates AttemptRefresher, which needs no dependencies. create hands out one shared factory from
 * InstanceHolder, yet get constructs a new refresher on each call, so any sharing of a refresher
 * comes from component scoping.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation;

import dagger.internal.Factory;

public final class AttemptRefresher_Factory implements Factory<AttemptRefresher> {
  @Override
  public AttemptRefresher get() {
    return newInstance();
  }

  public static AttemptRefresher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttemptRefresher newInstance() {
    return new AttemptRefresher();
  }

  private static final class InstanceHolder {
    private static final AttemptRefresher_Factory INSTANCE = new AttemptRefresher_Factory();
  }
}
