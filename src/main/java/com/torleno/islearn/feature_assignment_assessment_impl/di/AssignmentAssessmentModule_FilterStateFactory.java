/*
 * Dagger's factory for FilterState. get passes the stored module to the static filterState, which
 * calls the module's filterState and yields a fresh default state each time.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.di;

import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.state.FilterState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssignmentAssessmentModule_FilterStateFactory implements Factory<FilterState> {
  private final AssignmentAssessmentModule module;

  public AssignmentAssessmentModule_FilterStateFactory(AssignmentAssessmentModule module) {
    this.module = module;
  }

  @Override
  public FilterState get() {
    return filterState(module);
  }

  public static AssignmentAssessmentModule_FilterStateFactory create(AssignmentAssessmentModule module) {
    return new AssignmentAssessmentModule_FilterStateFactory(module);
  }

  public static FilterState filterState(AssignmentAssessmentModule instance) {
    // checkNotNullFromProvides throws if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.filterState());
  }
}
