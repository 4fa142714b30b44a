/*
 * Defines the three message sets of the session editor's loop. Actions come from the UI and go to
 * SessionCreationExecutor. Results are the only way the executor changes state, and
 * SessionCreationReducer applies them. Events are one-time signals for the UI and never enter
 * state. One action can become several results: Next on the employee step yields Search("") and
 * then SetScreen.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.ChecklistId
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationBehaviour
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

internal sealed interface SessionCreationAction {
    /**
     * Sent by the store for each behaviour the host emits. The executor resets the state from it
     * and loads the lists only for Creation.
     */
    data class Init(val behaviour: SessionCreationBehaviour) : SessionCreationAction
    object Back : SessionCreationAction
    object Next : SessionCreationAction
    /**
     * Reloads only the lists whose type is not CONTENT, so lists that are already loaded are kept.
     */
    object Refresh : SessionCreationAction
    /** Creates the session shown on the confirmation, or saves the one being changed. */
    object Submit : SessionCreationAction
    data class SelectEmployee(val id: EmployeeId) : SessionCreationAction
    data class SelectReviewer(val id: EmployeeId) : SessionCreationAction
    data class SelectChecklist(val id: ChecklistId) : SessionCreationAction
    /**
     * The query filters only the list of the current screen; on the date, confirmation and edit
     * screens it changes nothing.
     */
    data class Search(val query: String) : SessionCreationAction

    /**
     * The executor passes these whole to DateTimeExecutor.results, which turns each one into
     * DateTime results.
     */
    sealed interface DateTime : SessionCreationAction {
        data class SelectMode(val mode: SessionCreationState.DateTimeState.Mode) : DateTime
        data class SetDate(val date: LocalDate) : DateTime
        data class SetTime(val time: LocalTime) : DateTime
        data class SetDuration(val hours: Int) : DateTime
    }
}

/**
 * ShowReviewerError follows an INVALID_REVIEWER_ERROR from the observer check. ShowDateInPastError
 * follows a past start, either on the date step or when an edit is submitted.
 */
internal sealed interface SessionCreationEvent {
    object ShowNoInternetError : SessionCreationEvent
    object ShowUnknownError : SessionCreationEvent
    object ShowReviewerError : SessionCreationEvent
    object ShowDateInPastError : SessionCreationEvent
}

/**
 * Every result is matched in SessionCreationReducer; the grouped ones are passed on to the reducer
 * for that part of the state.
 */
internal sealed interface SessionCreationResult {
    data class SetBehaviour(val behaviour: SessionCreationBehaviour) : SessionCreationResult
    data class SetScreen(val screen: SessionCreationState.Screen) : SessionCreationResult
    data class SetLoading(val isLoading: Boolean) : SessionCreationResult
    data class Search(val query: String) : SessionCreationResult

    sealed interface Employees : SessionCreationResult {
        data class SetType(val type: SessionCreationState.ListType) : Employees
        data class Update(val employees: List<com.torleno.islearn.feature_on_the_job_training_impl.domain.models.Employee>) : Employees
        data class Select(val id: EmployeeId?) : Employees
    }

    sealed interface Reviewers : SessionCreationResult {
        data class SetType(val type: SessionCreationState.ListType) : Reviewers
        data class Update(val reviewers: List<com.torleno.islearn.feature_on_the_job_training_impl.domain.models.Employee>) : Reviewers
        data class Select(val id: EmployeeId?) : Reviewers
    }

    sealed interface Checklists : SessionCreationResult {
        data class SetType(val type: SessionCreationState.ListType) : Checklists
        data class Update(val checklists: List<com.torleno.islearn.feature_on_the_job_training_impl.domain.models.Checklist>) : Checklists
        data class Select(val id: ChecklistId?) : Checklists
    }

    sealed interface DateTime : SessionCreationResult {
        /**
         * The mode is nullable; the executor sets PLANNED on its own when the "now" mode is not
         * offered and none is chosen.
         */
        data class SetMode(val mode: SessionCreationState.DateTimeState.Mode?) : DateTime
        data class SetDate(val date: LocalDate?) : DateTime
        data class SetTime(val time: LocalTime?) : DateTime
        data class SetDuration(val hours: Int) : DateTime
        /**
         * Made visible when Next is pressed on the date step with no mode chosen.
         */
        data class SetModeWarningVisible(val isVisible: Boolean) : DateTime
    }
}
