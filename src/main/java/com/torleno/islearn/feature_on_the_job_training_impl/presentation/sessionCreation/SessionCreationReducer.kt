/*
 * Turns the current editor state and one result into the next state. SetBehaviour rebuilds the
 * state: Creation starts from the default state with the employee list carried over and the
 * preselected employee set. Edit and Repeat copy the behaviour in and fill the fields from the
 * session through EditStateReducer in the provider's time zone. Edit keeps the session's date;
 * Repeat does not. Search goes to the reducer of the current screen's list, and each grouped
 * result goes to the reducer for its part.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers.ChecklistStateReducer
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers.DateTimeStateReducer
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers.EditStateReducer
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers.EmployeeSelectionStateReducer
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers.ReviewerSelectionStateReducer
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationBehaviour
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState.Screen
import javax.inject.Inject

internal class SessionCreationReducer @Inject constructor(
    private val employeeSelectionStateReducer: EmployeeSelectionStateReducer,
    private val reviewerSelectionStateReducer: ReviewerSelectionStateReducer,
    private val checklistStateReducer: ChecklistStateReducer,
    private val dateTimeStateReducer: DateTimeStateReducer,
    private val editStateReducer: EditStateReducer,
    private val dateProvider: IThreeTenDateProvider,
) : IReducer<SessionCreationResult, SessionCreationState> {

    /**
     * Inside copy, employees names the current state's list, not the default one, so its items and
     * type survive the reset and only selectedId is replaced.
     */
    override fun SessionCreationState.reduce(result: SessionCreationResult): SessionCreationState = when (result) {
        is SessionCreationResult.SetBehaviour -> when (val behaviour = result.behaviour) {
            is SessionCreationBehaviour.Creation -> SessionCreationState.default().copy(
                behaviour = behaviour,
                employees = employees.copy(selectedId = behaviour.selectedEmployeeId),
            )
            is SessionCreationBehaviour.Edit ->
                with(editStateReducer) { copy(behaviour = behaviour).fill(behaviour.session, dateProvider.timeZone(), keepDate = true) }
            is SessionCreationBehaviour.Repeat ->
                with(editStateReducer) { copy(behaviour = behaviour).fill(behaviour.session, dateProvider.timeZone(), keepDate = false) }
        }
        is SessionCreationResult.SetScreen -> copy(screen = result.screen)
        is SessionCreationResult.SetLoading -> copy(isLoading = result.isLoading)
        is SessionCreationResult.Search -> when (screen) {
            // Only the three list screens filter, each with its own reducer; any other screen
            // returns the state unchanged.
            Screen.EMPLOYEE_SELECTION -> with(employeeSelectionStateReducer) { search(result.query) }
            Screen.REVIEWER_SELECTION -> with(reviewerSelectionStateReducer) { search(result.query) }
            Screen.CHECKLIST_SELECTION -> with(checklistStateReducer) { search(result.query) }
            else -> this
        }
        is SessionCreationResult.Employees -> with(employeeSelectionStateReducer) { reduce(result) }
        is SessionCreationResult.Reviewers -> with(reviewerSelectionStateReducer) { reduce(result) }
        is SessionCreationResult.Checklists -> with(checklistStateReducer) { reduce(result) }
        is SessionCreationResult.DateTime -> with(dateTimeStateReducer) { reduce(result) }
    }
}
