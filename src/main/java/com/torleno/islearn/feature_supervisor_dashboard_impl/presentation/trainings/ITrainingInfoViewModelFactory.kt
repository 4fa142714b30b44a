/*
 * Dagger assisted factory that builds a TrainingInfoViewModel from a caller-supplied initial
 * state.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.trainings

import dagger.assisted.AssistedFactory

@AssistedFactory
internal interface ITrainingInfoViewModelFactory {
    fun get(initialState: TrainingInfoState): TrainingInfoViewModel
}
