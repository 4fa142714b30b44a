package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.AttentionType
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.DepartmentStatistics
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.SortType
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.Progress
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.AttentionFilter
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.TabFilterItem
import com.torleno.islearn.feature_supervisor_dashboard_api.AttentionLabel
import com.torleno.islearn.feature_supervisor_dashboard_api.SupervisorState
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentId
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Employee as DashboardEmployee
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department as DomainDepartment

/**
 * A row of the dashboard; its type is the view type: 0 filters, 1 diagram, 2 attention, 3 sort,
 * then 4 employees and 5 departments, which the sort orders.
 */
sealed class DashboardItem(type: Int) : BaseAdapterItem(type) {

    data class Filters(val items: List<TabFilterItem>) : DashboardItem(FILTERS)

    data class Diagram(val progress: Progress) : DashboardItem(DIAGRAM)

    data class NeedAttention(
        val attentionFilters: List<AttentionFilter>,
        val count: Int,
        val selectedCount: Int,
        val isImageVisible: Boolean,
    ) : DashboardItem(NEED_ATTENTION)

    /**
     * [isEmpty]: the opened department has no one; [employeeIds]: those a group chat would take.
     */
    data class Sort(
        val employeeCount: Int,
        val sortType: SortType,
        val isEmpty: Boolean,
        val isSortEnabled: Boolean,
        val itemType: Type,
        val isGroupChatEnabled: Boolean,
        val employeeIds: List<EmployeeId>,
    ) : DashboardItem(SORT) {
        sealed interface Type {
            object List : Type
            object Search : Type
        }
    }

    data class Employee(
        val employee: DashboardEmployee,
        val status: EmployeeItemStatus,
        val attentionLabels: List<AttentionLabel<AttentionType>>,
        val supervisorState: SupervisorState,
        val isCurrentUser: Boolean,
        val query: String?,
    ) : DashboardItem(EMPLOYEE)

    data class Department(
        val departmentId: DepartmentId,
        val name: String,
        val department: DomainDepartment<DashboardEmployee>,
        val employeeCount: Int,
        val itemType: Type,
        val status: DepartmentItemStatus,
        val attentionLabels: List<AttentionLabel<AttentionType>>,
        val supervisorState: SupervisorState,
        val statistics: DepartmentStatistics,
        val isGroupChatEnabled: Boolean,
    ) : DashboardItem(DEPARTMENT) {
        sealed interface Type {
            object All : Type
            /** Some of its employees are hidden by the filters; [fitsByFilters] are shown. */
            data class HasHiddenEmployees(val fitsByFilters: Int) : Type
            data class Search(val breadCrumb: String, val query: String) : Type
        }
    }

    companion object {
        const val FILTERS = 0
        const val DIAGRAM = 1
        const val NEED_ATTENTION = 2
        const val SORT = 3
        const val EMPLOYEE = 4
        const val DEPARTMENT = 5
    }
}

enum class ColorAccent { NEGATIVE, NEUTRAL, POSITIVE }

/** What an employee's row says of the sessions: none, or their average and how many. */
sealed interface EmployeeItemStatus {
    data class NoResult(val noResultText: String) : EmployeeItemStatus
    data class Sessions(val averagePercent: String, val sessionCount: String, val accent: ColorAccent) : EmployeeItemStatus
}

/** What a department's row says: no sessions, or the average and how many employees had some. */
sealed interface DepartmentItemStatus {
    data class NoResult(val noResultText: String) : DepartmentItemStatus
    data class Sessions(val averagePercent: String, val employeeCount: String, val accent: ColorAccent) : DepartmentItemStatus
}
