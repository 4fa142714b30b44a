/*
 * Dagger's factory for AttemptRatingState. get delegates to the static attemptRatingState, which
 * asks the module for a default state. Because this factory caches nothing, each get returns
 * whatever the module creates on that call.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.di;

import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating.AttemptRatingState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssignmentAssessmentModule_AttemptRatingStateFactory implements Factory<AttemptRatingState> {
  private final AssignmentAssessmentModule module;

  public AssignmentAssessmentModule_AttemptRatingStateFactory(AssignmentAssessmentModule module) {
    this.module = module;
  }

  @Override
  public AttemptRatingState get() {
    return attemptRatingState(module);
  }

  public static AssignmentAssessmentModule_AttemptRatingStateFactory create(AssignmentAssessmentModule module) {
    return new AssignmentAssessmentModule_AttemptRatingStateFactory(module);
  }

  public static AttemptRatingState attemptRatingState(AssignmentAssessmentModule instance) {
    // checkNotNullFromProvides rejects a null from the module's method by throwing
    // NullPointerException, keeping the non-null contract of the Kotlin return type.
    return Preconditions.checkNotNullFromProvides(instance.attemptRatingState());
  }
}
