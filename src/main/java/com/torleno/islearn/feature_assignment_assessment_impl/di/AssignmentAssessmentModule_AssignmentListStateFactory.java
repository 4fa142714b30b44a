/*
 * Dagger's factory for AssignmentListState. get calls the static assignmentListState, passing the
 * module held since construction. The static form can also be called by the component directly,
 * without an instance of this factory.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.di;

import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.state.AssignmentListState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssignmentAssessmentModule_AssignmentListStateFactory implements Factory<AssignmentListState> {
  private final AssignmentAssessmentModule module;

  public AssignmentAssessmentModule_AssignmentListStateFactory(AssignmentAssessmentModule module) {
    this.module = module;
  }

  @Override
  public AssignmentListState get() {
    return assignmentListState(module);
  }

  public static AssignmentAssessmentModule_AssignmentListStateFactory create(AssignmentAssessmentModule module) {
    return new AssignmentAssessmentModule_AssignmentListStateFactory(module);
  }

  public static AssignmentListState assignmentListState(AssignmentAssessmentModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module's method returns null,
    // so a null state fails at injection instead of later in the screen.
    return Preconditions.checkNotNullFromProvides(instance.assignmentListState());
  }
}
