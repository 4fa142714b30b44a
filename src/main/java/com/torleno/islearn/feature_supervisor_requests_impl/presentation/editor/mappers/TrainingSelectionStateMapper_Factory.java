/*
 * Dagger factory for TrainingSelectionStateMapper, whose constructor takes nothing. create returns
 * one factory kept in a holder class that is initialised on first access. get and newInstance each
 * build a new mapper.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers;

import dagger.internal.Factory;

public final class TrainingSelectionStateMapper_Factory implements Factory<TrainingSelectionStateMapper> {
  @Override
  public TrainingSelectionStateMapper get() {
    return newInstance();
  }

  public static TrainingSelectionStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrainingSelectionStateMapper newInstance() {
    return new TrainingSelectionStateMapper();
  }

  private static final class InstanceHolder {
    private static final TrainingSelectionStateMapper_Factory INSTANCE = new TrainingSelectionStateMapper_Factory();
  }
}
