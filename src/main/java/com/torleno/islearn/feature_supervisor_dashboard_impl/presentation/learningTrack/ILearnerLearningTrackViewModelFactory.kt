/*
 * Dagger assisted factory that builds a LearnerLearningTrackViewModel from a caller-supplied
 * initial LearningTrackState.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learningTrack

import dagger.assisted.AssistedFactory

@AssistedFactory
interface ILearnerLearningTrackViewModelFactory {
    fun get(
        initialState: LearningTrackState,
    ): LearnerLearningTrackViewModel
}
