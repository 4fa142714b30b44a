/*
 * Ties the training screen's executor, reducer and initial state into one injectable Store, typed
 * by the screen's state, action, event and result types. The arguments are passed on in the base
 * class's own order.
 */
package com.torleno.islearn.feature_events_impl.presentation.training

import com.torleno.islearn.coreui.viewmodel.mvi.Store
import com.torleno.islearn.feature_events_impl.presentation.training.reducer.TrainingReducer
import com.torleno.islearn.feature_events_impl.presentation.training.state.TrainingState
import javax.inject.Inject

internal class TrainingStore @Inject constructor(
    initialState: TrainingState,
    executor: TrainingExecutor,
    reducer: TrainingReducer,
) : Store<TrainingState, TrainingAction, TrainingEvent, TrainingResult>(executor, reducer, initialState)
