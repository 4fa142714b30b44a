/*
 * Holds what the session editor shows: the current screen, what the editor was opened for, three
 * searchable single-choice lists, the date-and-time choice and a loading flag. Every field is a
 * val, so the state changes only through copy, as the reducers do. default starts a fresh creation
 * on employee selection, with every list loading and nothing picked. The selected entries are not
 * stored; they are looked up from each list's values and selected id.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.Checklist
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.ChecklistId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.Employee
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.items.ChecklistItem
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.items.EmployeeItem
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * The session editor: its steps (employee, observer, checklist, when, confirmation) or, to change
 * or repeat a session, one page of all.
 */
internal data class SessionCreationState(
    val screen: Screen,
    val behaviour: SessionCreationBehaviour,
    val employees: SelectionState<Employee, EmployeeId, EmployeeItem>,
    val reviewers: SelectionState<Employee, EmployeeId, EmployeeItem>,
    val checklists: SelectionState<Checklist, ChecklistId, ChecklistItem>,
    val dateTime: DateTimeState,
    val isLoading: Boolean,
) {
    enum class Screen { EMPLOYEE_SELECTION, REVIEWER_SELECTION, CHECKLIST_SELECTION, DATE_TIME_SELECTION, CONFIRMATION, EDIT }

    /**
     * Whether a list shows a spinner, its rows, or one of two kinds of error; an Update result
     * sets CONTENT.
     */
    enum class ListType { LOADING, CONTENT, NO_CONNECTION, SERVER_ERROR }

    /** A list to pick one of, searched by [query]; [items] are what it shows. */
    data class SelectionState<T, Id, Item>(
        val type: ListType,
        val values: List<T>,
        val selectedId: Id?,
        val query: String,
        val items: List<Item>,
    ) {
        companion object {
            /**
             * Starts loading, with no values, no selection, an empty query and no rows.
             */
            fun <T, Id, Item> default() = SelectionState<T, Id, Item>(ListType.LOADING, emptyList(), null, "", emptyList())
        }
    }

    /** A session conducted now has no date; a planned one needs its date and time. */
    data class DateTimeState(
        val mode: Mode?,
        val date: LocalDate?,
        val time: LocalTime?,
        val duration: Int,
        val isModeWarningVisible: Boolean,
    ) {
        /**
         * With no mode picked, mode stays null; DateTimeState.default starts that way.
         */
        enum class Mode { NOW, PLANNED }

        companion object {
            /**
             * One hour; EditStateReducer also falls back to it when a session spans less than one
             * whole hour.
             */
            const val DEFAULT_DURATION = 1

            /**
             * No mode, date or time is picked, and the warning is hidden.
             */
            fun default() = DateTimeState(null, null, null, DEFAULT_DURATION, isModeWarningVisible = false)
        }
    }

    /**
     * Looked up on each read, so the result is null when nothing is selected or when the selected
     * id is not among the loaded values.
     */
    val selectedEmployee get() = employees.values.find { it.id == employees.selectedId }
    val selectedReviewer get() = reviewers.values.find { it.id == reviewers.selectedId }
    val selectedChecklist get() = checklists.values.find { it.id == checklists.selectedId }

    companion object {
        /**
         * Opens as a plain creation with no employee picked; other behaviours must be set by copy.
         */
        fun default() = SessionCreationState(
            screen = Screen.EMPLOYEE_SELECTION,
            behaviour = SessionCreationBehaviour.Creation(),
            employees = SelectionState.default(),
            reviewers = SelectionState.default(),
            checklists = SelectionState.default(),
            dateTime = DateTimeState.default(),
            isLoading = false,
        )
    }
}
