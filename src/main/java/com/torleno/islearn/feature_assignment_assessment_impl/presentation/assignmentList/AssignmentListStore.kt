/*
 * Joins the list screen's executor, reducer and initial state in the shared Store, typed by the
 * list's state, actions, events and results.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList

import com.torleno.islearn.coreui.viewmodel.mvi.Store
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.state.AssignmentListState
import javax.inject.Inject

internal class AssignmentListStore @Inject constructor(
    executor: AssignmentListExecutor,
    reducer: AssignmentListReducer,
    initialState: AssignmentListState,
) : Store<AssignmentListState, AssignmentListAction, AssignmentListEvent, AssignmentListResult>(executor, reducer, initialState)
