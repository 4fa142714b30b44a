/*
 * Creates LearnerLearningTrackViewModel instances by combining a LearningTrackState supplied by
 * the caller with a GetLearningTrackUseCase and an IMyTeamNavigator taken from providers. The
 * state is a per-call argument, so this class offers get(state) instead of implementing Dagger's
 * no-argument Factory, and ILearnerLearningTrackViewModelFactory_Impl forwards to it.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learningTrack;

import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack.GetLearningTrackUseCase;
import com.torleno.islearn.feature_supervisor_dashboard_impl.navigation.IMyTeamNavigator;

import javax.inject.Provider;

public final class LearnerLearningTrackViewModel_Factory {
  private final Provider<GetLearningTrackUseCase> getLearningTrackProvider;

  private final Provider<IMyTeamNavigator> navigatorProvider;

  public LearnerLearningTrackViewModel_Factory(
      Provider<GetLearningTrackUseCase> getLearningTrackProvider,
      Provider<IMyTeamNavigator> navigatorProvider) {
    this.getLearningTrackProvider = getLearningTrackProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Asks both providers again on each call, so two view models share the use case and navigator
   * only if those bindings are scoped.
   */
  public LearnerLearningTrackViewModel get(LearningTrackState state) {
    return newInstance(state, getLearningTrackProvider.get(), navigatorProvider.get());
  }

  public static LearnerLearningTrackViewModel_Factory create(
      Provider<GetLearningTrackUseCase> getLearningTrackProvider,
      Provider<IMyTeamNavigator> navigatorProvider) {
    return new LearnerLearningTrackViewModel_Factory(getLearningTrackProvider, navigatorProvider);
  }

  public static LearnerLearningTrackViewModel newInstance(LearningTrackState state,
      GetLearningTrackUseCase getLearningTrack, IMyTeamNavigator navigator) {
    return new LearnerLearningTrackViewModel(state, getLearningTrack, navigator);
  }
}
