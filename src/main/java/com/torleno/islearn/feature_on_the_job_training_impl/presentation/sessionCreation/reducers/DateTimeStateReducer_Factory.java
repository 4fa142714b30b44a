/*
 * Supplies DateTimeStateReducer for injection. The reducer has no dependencies, so one factory,
 * created by the holder class on first use, is shared, and each get builds a new reducer.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers;

import dagger.internal.Factory;

public final class DateTimeStateReducer_Factory implements Factory<DateTimeStateReducer> {
  @Override
  public DateTimeStateReducer get() {
    return newInstance();
  }

  public static DateTimeStateReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeStateReducer newInstance() {
    return new DateTimeStateReducer();
  }

  private static final class InstanceHolder {
    private static final DateTimeStateReducer_Factory INSTANCE = new DateTimeStateReducer_Factory();
  }
}
