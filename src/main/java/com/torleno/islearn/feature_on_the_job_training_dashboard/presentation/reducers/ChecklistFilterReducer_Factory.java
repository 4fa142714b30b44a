/*
 * Supplies ChecklistFilterReducer instances to Dagger; the reducer's constructor takes nothing, so
 * create() always returns the single holder-initialized factory, while get() builds a new reducer
 * per call.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers;

import dagger.internal.Factory;

public final class ChecklistFilterReducer_Factory implements Factory<ChecklistFilterReducer> {
  @Override
  public ChecklistFilterReducer get() {
    return newInstance();
  }

  public static ChecklistFilterReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChecklistFilterReducer newInstance() {
    return new ChecklistFilterReducer();
  }

  private static final class InstanceHolder {
    private static final ChecklistFilterReducer_Factory INSTANCE = new ChecklistFilterReducer_Factory();
  }
}
