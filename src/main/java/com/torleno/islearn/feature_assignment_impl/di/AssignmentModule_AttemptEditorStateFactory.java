/*
 * Produces AttemptEditorState by calling AssignmentModule.attemptEditorState with the feature
 * toggle, resolving the toggle from its provider on each get.
 */
package com.torleno.islearn.feature_assignment_impl.di;

import com.torleno.islearn.feature_assignment_impl.data.AssignmentImprovementFeatureToggle;
import com.torleno.islearn.feature_assignment_impl.presentation.attemptEditor.AttemptEditorState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentModule_AttemptEditorStateFactory implements Factory<AttemptEditorState> {
  private final AssignmentModule module;

  private final Provider<AssignmentImprovementFeatureToggle> featureToggleProvider;

  public AssignmentModule_AttemptEditorStateFactory(AssignmentModule module,
      Provider<AssignmentImprovementFeatureToggle> featureToggleProvider) {
    this.module = module;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public AttemptEditorState get() {
    // The toggle is fetched at every call, so each state built sees whatever toggle instance the
    // provider returns at that moment.
    return attemptEditorState(module, featureToggleProvider.get());
  }

  public static AssignmentModule_AttemptEditorStateFactory create(AssignmentModule module,
      Provider<AssignmentImprovementFeatureToggle> featureToggleProvider) {
    return new AssignmentModule_AttemptEditorStateFactory(module, featureToggleProvider);
  }

  public static AttemptEditorState attemptEditorState(AssignmentModule instance,
      AssignmentImprovementFeatureToggle featureToggle) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get never hands out a null state.
    return Preconditions.checkNotNullFromProvides(instance.attemptEditorState(featureToggle));
  }
}
