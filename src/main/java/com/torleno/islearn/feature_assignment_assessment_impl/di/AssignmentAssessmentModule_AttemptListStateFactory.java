/*
 * Dagger's factory for AttemptListState. get delegates to the static attemptListState with the
 * module passed to the constructor. The module method builds a new default state on every call,
 * because this factory keeps no instance.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.di;

import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.AttemptListState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssignmentAssessmentModule_AttemptListStateFactory implements Factory<AttemptListState> {
  private final AssignmentAssessmentModule module;

  public AssignmentAssessmentModule_AttemptListStateFactory(AssignmentAssessmentModule module) {
    this.module = module;
  }

  @Override
  public AttemptListState get() {
    return attemptListState(module);
  }

  public static AssignmentAssessmentModule_AttemptListStateFactory create(AssignmentAssessmentModule module) {
    return new AssignmentAssessmentModule_AttemptListStateFactory(module);
  }

  public static AttemptListState attemptListState(AssignmentAssessmentModule instance) {
    // A null result from the module stops here with a NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.attemptListState());
  }
}
