/*
 * Binds the attempt list executor, the reducer and an injected initial state into the shared MVI
 * Store, typed by this screen's state, action, event and result.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList

import com.torleno.islearn.coreui.viewmodel.mvi.Store
import javax.inject.Inject

internal class AttemptListStore @Inject constructor(
    executor: AttemptListExecutor,
    reducer: AttemptListReducer,
    initialState: AttemptListState,
) : Store<AttemptListState, AttemptListAction, AttemptListEvent, AttemptListResult>(executor, reducer, initialState)
