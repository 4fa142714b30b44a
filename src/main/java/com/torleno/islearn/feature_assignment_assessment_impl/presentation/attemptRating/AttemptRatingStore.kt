/*
 * Joins the attempt rating executor, reducer and starting state into the shared MVI Store, typed
 * by state, action, event and result.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating

import com.torleno.islearn.coreui.viewmodel.mvi.Store
import javax.inject.Inject

class AttemptRatingStore @Inject constructor(
    executor: AttemptRatingExecutor,
    reducer: AttemptRatingReducer,
    initialState: AttemptRatingState,
) : Store<AttemptRatingState, AttemptRatingAction, AttemptRatingEvent, AttemptRatingResult>(executor, reducer, initialState)
