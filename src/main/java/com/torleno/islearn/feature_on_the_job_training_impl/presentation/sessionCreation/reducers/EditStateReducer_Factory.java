/*
 * Supplies EditStateReducer for injection. It needs no dependencies, so a single factory, created
 * by the holder class on first use, is shared, and each get builds a new reducer.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers;

import dagger.internal.Factory;

public final class EditStateReducer_Factory implements Factory<EditStateReducer> {
  @Override
  public EditStateReducer get() {
    return newInstance();
  }

  public static EditStateReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditStateReducer newInstance() {
    return new EditStateReducer();
  }

  private static final class InstanceHolder {
    private static final EditStateReducer_Factory INSTANCE = new EditStateReducer_Factory();
  }
}
