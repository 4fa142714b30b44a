/*
 * Dagger factory for LearnerSelectionStateMapper, whose constructor takes no arguments. create
 * hands back one factory shared through a holder class that is initialised on first use. get and
 * newInstance construct a new mapper each time.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers;

import dagger.internal.Factory;

public final class LearnerSelectionStateMapper_Factory implements Factory<LearnerSelectionStateMapper> {
  @Override
  public LearnerSelectionStateMapper get() {
    return newInstance();
  }

  public static LearnerSelectionStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LearnerSelectionStateMapper newInstance() {
    return new LearnerSelectionStateMapper();
  }

  private static final class InstanceHolder {
    private static final LearnerSelectionStateMapper_Factory INSTANCE = new LearnerSelectionStateMapper_Factory();
  }
}
