/*
 * Declares the messages of the on-the-job training tab's store. Action is what the screen, or the
 * store itself, asks for. Result is what DashboardReducer turns into the next DashboardState.
 * Event lists one-off effects such as connection errors, a scroll or hiding the keyboard. Sort,
 * filter and search appear on both the action and the result side with matching Apply, Cancel and
 * Reset members, but the result side holds only what changes state. So it has, for example, no
 * Open objects for the filter screens and no start or end date members.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation

import com.torleno.islearn.core_ui_kit.fragments.baseActionDialog.Action as MenuAction
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.AttentionType
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.ChecklistData
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.DashboardData
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.SortType
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.ChecklistFilterState
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.FiltersState
import com.torleno.islearn.feature_supervisor_dashboard_api.CommonState
import com.torleno.islearn.feature_supervisor_dashboard_api.MessengerAction
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentId
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.GroupType
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Supervisor
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period
import org.threeten.bp.ZonedDateTime
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Employee as DashboardEmployee

/**
 * DashboardStore sends SynchronizeState itself each time the shared my-team state changes, so this
 * action does not come only from user input.
 */
internal sealed interface Action {
    object Refresh : Action
    data class SynchronizeState(val state: CommonState) : Action
    data class OpenDepartment(val departmentId: DepartmentId, val departmentName: String, val listPosition: Int) : Action
    data class OpenEmployee(val employee: DashboardEmployee, val fromObservationLists: Boolean) : Action
    data class OpenEmployeeMessengerMenu(val employee: DashboardEmployee) : Action
    data class OpenChatCreationWithDepartmentEmployees(val department: Department<DashboardEmployee>) : Action
    data class OpenMessagingWithSupervisor(val supervisor: Supervisor) : Action
    data class CreateSession(val employee: DashboardEmployee) : Action
    data class ChangeGroupType(val type: GroupType) : Action
    data class ExecuteMessengerAction(val action: MessengerAction) : Action
    data class OpenChatCreationWithFilteredEmployees(val employeeIds: List<EmployeeId>) : Action

    /**
     * The sort sheet: opening, closing and choosing a SortType, which Result.Sort mirrors with
     * SetOpen and Apply.
     */
    sealed interface Sort : Action {
        object Open : Sort
        object Close : Sort
        data class Apply(val type: SortType) : Sort
    }

    /**
     * Filter actions, grouped by the part they act on. Root is the filter list itself, with Open,
     * Apply and Reset but no Cancel. Checklist and Period each have their own Open, Apply, Cancel
     * and Reset.
     */
    sealed interface Filter : Action {
        sealed interface Root : Filter {
            object Open : Root
            object Apply : Root
            object Reset : Root
            data class OpenFilter(val type: FiltersState.StandaloneFilterType) : Root
            data class ChangeAttentionSelection(val type: AttentionType) : Root
            data class SetSubordinationFilter(val filter: SubordinationTypeFilter) : Root
        }

        sealed interface Checklist : Filter {
            object Open : Checklist
            object Apply : Checklist
            object Cancel : Checklist
            object Reset : Checklist
            object Refresh : Checklist
            data class Select(val target: ChecklistFilterState.Target) : Checklist
        }

        sealed interface Period : Filter {
            object Open : Period
            object Apply : Period
            object Cancel : Period
            object Reset : Period
            /**
             * The class is written out in full because the enclosing sealed interface is also
             * named Period and hides the imported type inside this block.
             */
            data class SetPeriod(val period: com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period) : Period
            data class SetStartDate(val date: ZonedDateTime) : Period
            data class SetEndDate(val date: ZonedDateTime) : Period
        }
    }

    /**
     * Search mode: entering it, leaving it and each change of the query text.
     */
    sealed interface Search : Action {
        object Open : Search
        object Cancel : Search
        data class ChangeQuery(val query: String) : Search
    }
}

/**
 * One-off effects for the screen. OpenMessengerMenu carries the menu entries already built as
 * actions wrapping a MessengerAction.
 */
internal sealed interface Event {
    object ShowNoInternetError : Event
    object ShowServerConnectionError : Event
    object HideKeyboard : Event
    data class OpenMessengerMenu(val actions: List<MenuAction<MessengerAction>>) : Event
    data class ScrollToPosition(val position: Int) : Event
    data class ScrollToFilter(val type: FiltersState.StandaloneFilterType) : Event
}

/**
 * What DashboardReducer receives. Its when is exhaustive over this sealed interface, so a new
 * member does not compile until it gets a branch there.
 */
internal sealed interface Result {
    object ClearState : Result
    data class SetGroupChatEnabled(val isEnabled: Boolean) : Result
    data class SetSelectedEmployee(val employee: DashboardEmployee) : Result
    data class SetRefreshing(val isRefreshing: Boolean) : Result
    data class SetScreenType(val type: DashboardState.Type) : Result
    /**
     * Carries the loaded team and whether the subordination filter is enabled. The reducer copies
     * the flag into the filters before building rows, so the rows and the filter state agree on
     * it.
     */
    data class UpdateList(val data: DashboardData, val isSubordinationFilterEnabled: Boolean) : Result
    data class SynchronizeState(val state: CommonState) : Result
    /**
     * Unlike the action, the department id may be null here. The reducer passes it unchanged to
     * DepartmentTreeReducer.openDepartment.
     */
    data class OpenDepartment(val departmentId: DepartmentId?) : Result

    sealed interface Sort : Result {
        data class SetOpen(val isOpen: Boolean) : Sort
        data class Apply(val type: SortType) : Sort
    }

    sealed interface Filter : Result {
        sealed interface Root : Filter {
            object Apply : Root
            object Reset : Root
            data class SetType(val type: DashboardState.FilterType) : Root
            data class ChangeAttentionSelection(val type: AttentionType) : Root
            data class SetSubordinationTypeFilter(val filter: SubordinationTypeFilter) : Root
        }

        sealed interface Checklist : Filter {
            object Apply : Checklist
            object Cancel : Checklist
            object Reset : Checklist
            data class Select(val target: ChecklistFilterState.Target) : Checklist
            /**
             * A list of checklists for the checklist filter, handed to
             * ChecklistFilterReducer.updateChecklists.
             */
            data class Update(val checklists: List<ChecklistData>) : Checklist
            data class SetType(val type: ChecklistFilterState.ScreenType) : Checklist
        }

        sealed interface Period : Filter {
            object Apply : Period
            object Cancel : Period
            object Reset : Period
            /**
             * Written out in full for the same reason as in Action: the enclosing interface named
             * Period hides the imported type.
             */
            data class SetPeriod(val period: com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period) : Period
        }
    }

    sealed interface Search : Result {
        object Open : Search
        object Cancel : Search
        data class ChangeQuery(val query: String) : Search
    }
}
