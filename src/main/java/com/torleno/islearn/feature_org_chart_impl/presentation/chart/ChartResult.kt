/*
 * Enumerates every state-change result of the org chart screen as one sealed type: view mode and
 * diagram or list layout, month selection, search, and the filter panels. Classes carry just the
 * data for one change, such as an id, query or page, while objects carry none and are single
 * shared instances. Filter panels repeat one pattern per kind (department, supervisor,
 * co-supervisor, user field, leave status, birthday): select or unselect, apply, reset, query text
 * and collapse toggles. Because the interface is sealed, an exhaustive when over ChartResult stops
 * compiling once a new variant is added until it is handled.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart

import com.torleno.islearn.corefeature.pager.PagerData
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatusType
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.diagram.DiagramState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.employeeList.EmployeeListState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.FilterState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.department.DepartmentsNode
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentSummary
import com.torleno.islearn.feature_public_profile_api.domain.filter.Filter
import com.torleno.islearn.feature_public_profile_api.domain.result.Result
import com.torleno.islearn.feature_public_profile_api.domain.supervisor.Supervisor
import org.threeten.bp.Month

internal sealed interface ChartResult {

    class SetIsDiagram(val isDiagram: Boolean) : ChartResult

    class ChangeDiagramTypeTo(val type: DiagramState.Type) : ChartResult

    class ChangeEmployeeListTypeTo(val type: EmployeeListState.Type) : ChartResult

    /**
     * Pairs the new list type with the fetched page so both travel in one result, letting a
     * handler switch the type and the page data together.
     */
    class ChangeTypeAfterGetNextPageTo(
        val type: EmployeeListState.Type,
        val pagerData: PagerData,
    ) : ChartResult

    class ChangeFilterType(val type: FilterState.Type) : ChartResult

    object InitMonths : ChartResult

    class ChangeMonthSelectedState(val month: Month) : ChartResult

    class UnselectMonth(val month: Month) : ChartResult

    object ToggleSearchState : ChartResult

    class SetBottomSheetVisible(val isVisible: Boolean) : ChartResult

    class UpdateSearchQuery(val query: String) : ChartResult

    class UpdateSearchEmployeeList(val employees: PagerData) : ChartResult

    class UpdateSearchDepartmentList(val departments: List<DepartmentSummary>) : ChartResult

    class UpdateEmployees(val employees: PagerData) : ChartResult

    /**
     * Delivers every filter option list in one result; supervisors and co-supervisors share the
     * Supervisor type and differ only by which field holds them.
     */
    class UpdateFilters(
        val departmentsNodes: List<DepartmentsNode>,
        val supervisors: List<Supervisor>,
        val coSupervisors: List<Supervisor>,
        val userFields: List<Filter.UserField>,
        val leaveStatuses: List<UserLeaveStatusType>,
    ) : ChartResult

    class ChangeEmployeeListQuery(val query: String) : ChartResult

    object ApplyFilters : ChartResult

    object ApplyDepartmentFilter : ChartResult

    object ApplySupervisorFilter : ChartResult

    object ApplyCoSupervisorFilter : ChartResult

    /**
     * User-field filters are keyed by userFieldId because there can be several, while the single
     * department, supervisor, co-supervisor and leave status panels use data-less objects.
     */
    class ApplyUserFieldFilter(val userFieldId: String) : ChartResult

    object ApplyLeaveStatusFilter : ChartResult

    object ApplyBirthdayFilter : ChartResult

    object SetRootFilterRefreshType : ChartResult

    class SetRootFilterErrorType(val error: Result.Error) : ChartResult

    class SetIsEmptyImageEnabled(val isEnabled: Boolean) : ChartResult

    class ChangeDepartmentSelectedState(val departmentId: DepartmentId) : ChartResult

    class ChangeDepartmentExpandedState(val departmentId: DepartmentId) : ChartResult

    class ChangeSupervisorSelectedState(val employeeId: String) : ChartResult

    class ChangeCoSupervisorSelectedState(val employeeId: String) : ChartResult

    /**
     * userFieldId is nullable here, whereas UnselectUserField and the user-field apply and reset
     * results require a non-null id.
     */
    class ChangeUserFieldSelectedState(val name: String, val userFieldId: String?) :
        ChartResult

    class ChangeLeaveStatusSelectedState(val type: UserLeaveStatusType) : ChartResult

    class SelectDepartmentInSearch(val node: DepartmentsNode) : ChartResult

    class UnselectSupervisor(val employeeId: String) : ChartResult

    class UnselectCoSupervisor(val employeeId: String) : ChartResult

    class UnselectUserField(val name: String, val userFieldId: String) : ChartResult

    class UnselectLeaveStatus(val type: UserLeaveStatusType) : ChartResult

    class UnselectDepartment(val departmentId: DepartmentId) : ChartResult

    object ResetLeaveStatusFilter : ChartResult

    object ResetBirthdayFilter : ChartResult

    object ResetDepartmentFilter : ChartResult

    object ResetSupervisorFilter : ChartResult

    object ResetCoSupervisorFilter : ChartResult

    class ResetUserFieldFilter(val userFieldId: String) : ChartResult

    /**
     * Unlike ApplyDepartmentFilter, this names the departments outright and says whether their
     * child departments count too.
     */
    class ApplyFilterByDepartment(
        val departmentIds: List<DepartmentId>,
        val includeChildDepartments: Boolean,
    ) : ChartResult

    class ChangeSupervisorFilterQuery(val query: String) : ChartResult

    class ChangeCoSupervisorFilterQuery(val query: String) : ChartResult

    class ChangeDepartmentFilterQuery(val query: String) : ChartResult

    class ChangeUserFieldFilterQuery(val query: String) : ChartResult

    /**
     * Collapse toggles carry no target state, so each one only says that the panel's collapse
     * state changes; the user-field variant adds an id to pick one of several panels.
     */
    object ChangeSupervisorFilterCollapsingState : ChartResult

    object ChangeCoSupervisorFilterCollapsingState : ChartResult

    object ChangeDepartmentFilterCollapsingState : ChartResult

    object ChangeLeaveStatusFilterCollapsingState : ChartResult

    object ChangeBirthdayFilterCollapsingState : ChartResult

    class ChangeUserFieldFilterCollapseState(val userFieldId: String) : ChartResult

    object ResetAllFilters : ChartResult

    object ClearAllFilters : ChartResult
}
