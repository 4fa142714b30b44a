/*
 * Produces AttemptListState by calling AssignmentModule.attemptListState, which takes no
 * dependencies.
 */
package com.torleno.islearn.feature_assignment_impl.di;

import com.torleno.islearn.feature_assignment_impl.presentation.attemptList.AttemptListState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssignmentModule_AttemptListStateFactory implements Factory<AttemptListState> {
  private final AssignmentModule module;

  public AssignmentModule_AttemptListStateFactory(AssignmentModule module) {
    this.module = module;
  }

  @Override
  public AttemptListState get() {
    // Each get asks the module again; whether the same state object comes back depends on the
    // module method, not on this factory.
    return attemptListState(module);
  }

  public static AssignmentModule_AttemptListStateFactory create(AssignmentModule module) {
    return new AssignmentModule_AttemptListStateFactory(module);
  }

  public static AttemptListState attemptListState(AssignmentModule instance) {
    // A null from the module becomes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.attemptListState());
  }
}
