/*
 * Produces AttemptState from AssignmentModule.attemptState, passing the feature toggle taken from
 * its provider at each get call.
 */
package com.torleno.islearn.feature_assignment_impl.di;

import com.torleno.islearn.feature_assignment_impl.data.AssignmentImprovementFeatureToggle;
import com.torleno.islearn.feature_assignment_impl.presentation.attempt.AttemptState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentModule_AttemptStateFactory implements Factory<AttemptState> {
  private final AssignmentModule module;

  /**
   * This is the same toggle type the attempt editor factory uses, but the two factories read it
   * independently.
   */
  private final Provider<AssignmentImprovementFeatureToggle> featureToggleProvider;

  public AssignmentModule_AttemptStateFactory(AssignmentModule module,
      Provider<AssignmentImprovementFeatureToggle> featureToggleProvider) {
    this.module = module;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public AttemptState get() {
    // The toggle is resolved before the module method runs, so a failing toggle provider stops the
    // state from being built.
    return attemptState(module, featureToggleProvider.get());
  }

  public static AssignmentModule_AttemptStateFactory create(AssignmentModule module,
      Provider<AssignmentImprovementFeatureToggle> featureToggleProvider) {
    return new AssignmentModule_AttemptStateFactory(module, featureToggleProvider);
  }

  public static AttemptState attemptState(AssignmentModule instance,
      AssignmentImprovementFeatureToggle featureToggle) {
    // A null result from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.attemptState(featureToggle));
  }
}
