/*
 * Defines every user intent of the org chart screen as one closed type. The intents cover
 * navigation, diagram loading, paging of the employee and search lists, and a filter panel. That
 * panel has department, supervisor, co-supervisor, leave status, birthday month and user field
 * sections, each with select, search, collapse, apply and reset intents. Because the interface is
 * sealed, a `when` over ChartAction can be exhaustive, so a new member must be handled by each
 * such `when`. Intents without data are singleton objects, and intents with data are classes.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart

import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatusType
import com.torleno.islearn.feature_org_chart_impl.presentation.OpenDepartmentSource
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.FilterState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.department.DepartmentsNode
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import org.threeten.bp.Month

internal sealed interface ChartAction {
    object Back : ChartAction
    object GetDiagramUrl : ChartAction
    object HideDiagramPreloader : ChartAction
    object OpenDiagram : ChartAction
    object OpenEmployeeList : ChartAction
    object ToggleSearchState : ChartAction
    object CloseSearch : ChartAction
    object RetryGetEmployeeListNextPage : ChartAction
    object GetEmployeeListNextPage : ChartAction
    object RefreshEmployeeList : ChartAction

    object InitDepartmentTree : ChartAction
    object RetryGetFilters : ChartAction

    object SetUrlLoaded : ChartAction
    object OpenFilter : ChartAction
    object CloseFilter : ChartAction
    object CancelFilters : ChartAction
    object ApplyFilters : ChartAction
    object ApplyDepartmentFilter : ChartAction
    object ApplySupervisorFilter : ChartAction
    object ApplyCoSupervisorFilter : ChartAction
    object ApplyLeaveStatusFilter : ChartAction
    object ResetDepartmentFilter : ChartAction
    object ResetSupervisorFilter : ChartAction
    object ResetCoSupervisorFilter : ChartAction
    object ResetLeaveStatusFilter : ChartAction
    object RetrySearchListNextPage : ChartAction
    object GetSearchNextPage : ChartAction
    object ChangeDepartmentFilterCollapsingState : ChartAction
    object ChangeSupervisorFilterCollapsingState : ChartAction
    object ChangeCoSupervisorFilterCollapsingState : ChartAction
    object ChangeLeaveStatusFilterCollapsingState : ChartAction
    object BackBottomSheet : ChartAction

    /**
     * As a data class, Init gets generated equals and hashCode. Two Init values with equal fields
     * are equal, and childDepartmentIds is compared element by element. Its departmentId is
     * nullable, so Init can be built without a department.
     */
    data class Init(
        val departmentId: DepartmentId?,
        val childDepartmentIds: List<DepartmentId>,
        val isDiagram: Boolean,
        val includeChildDepartments: Boolean,
        val showDepartmentCard: Boolean,
    ) : ChartAction

    /**
     * CloseBottomSheet is also a data class, so two instances built with the same isInternal flag
     * compare equal.
     */
    data class CloseBottomSheet(val isInternal: Boolean) : ChartAction

    /**
     * This is a plain class, so equality is by identity. Two OpenEmployee values with the same
     * employeeId, departmentId and source are still not equal. departmentId may be null.
     */
    class OpenEmployee(val employeeId: String, val departmentId: DepartmentId?, val source: OpenEmployeeSource) : ChartAction

    class OpenDepartment(
        val departmentId: DepartmentId,
        val source: OpenDepartmentSource,
    ) : ChartAction

    class ShowDepartmentInDiagram(val departmentId: DepartmentId) : ChartAction

    class OpenEmployeeWithCloseSearch(val employeeId: String, val departmentId: DepartmentId?) : ChartAction

    class OpenDepartmentWithCloseSearch(val departmentId: DepartmentId) : ChartAction

    class ChangeDepartmentSelectedState(val departmentId: DepartmentId) : ChartAction

    class ChangeSupervisorSelectedState(val employeeId: String) : ChartAction

    class ChangeCoSupervisorSelectedState(val employeeId: String) : ChartAction

    class ChangeLeaveStatusSelectedState(val type: UserLeaveStatusType) : ChartAction

    class ChangeDepartmentExpandedState(val departmentId: DepartmentId) : ChartAction

    /**
     * userFieldId defaults to null, so this intent can be built from a name alone.
     * UnselectUserField below requires both the name and the id.
     */
    class ChangeUserFieldSelectedState(
        val name: String,
        val userFieldId: String? = null,
    ) : ChartAction

    class ApplyUserFieldFilter(val userFieldId: String) : ChartAction

    class ResetUserFieldFilter(val userFieldId: String) : ChartAction

    class SearchUserFieldFilter(
        val query: String,
    ) : ChartAction

    class ChangeUserFieldFilterCollapseState(
        val userFieldId: String,
    ) : ChartAction

    class SearchDepartmentFilter(
        val query: String,
    ) : ChartAction

    class ChangeSearchQuery(
        val query: String,
    ) : ChartAction

    class ChangeEmployeeListQuery(
        val query: String,
    ) : ChartAction

    class ChangeMonthSelectedState(val month: Month) : ChartAction

    /**
     * Unlike OpenFilter, which carries nothing, this intent names the FilterState.Type to open.
     */
    class OpenFilterWithType(val type: FilterState.Type) : ChartAction

    object ChangeBirthdayFilterCollapsingState : ChartAction
    object ApplyBirthdayFilter : ChartAction
    object ResetBirthdayFilter : ChartAction
    /**
     * The birthday section selects months through ChangeMonthSelectedState. UnselectMonth carries
     * the one Month to drop.
     */
    class UnselectMonth(val month: Month) : ChartAction
    class SearchSupervisorFilter(
        val query: String,
    ) : ChartAction

    class SearchCoSupervisorFilter(
        val query: String,
    ) : ChartAction

    /**
     * This intent carries a whole DepartmentsNode, while ChangeDepartmentSelectedState and
     * UnselectDepartment carry only a DepartmentId.
     */
    class SelectDepartmentInSearch(
        val node: DepartmentsNode,
    ) : ChartAction

    class UnselectDepartment(val departmentId: DepartmentId) : ChartAction

    class UnselectSupervisor(val employeeId: String) : ChartAction

    class UnselectCoSupervisor(val employeeId: String) : ChartAction

    class UnselectUserField(
        val name: String,
        val userFieldId: String,
    ) : ChartAction

    /**
     * This intent takes a list of department ids plus an includeChildDepartments flag rather than
     * a single department. The list may hold several ids or none.
     */
    class OpenDepartmentEmployeeList(val departmentIds: List<DepartmentId>, val includeChildDepartments: Boolean) :
        ChartAction

    /**
     * Leave statuses are referred to by UserLeaveStatusType, as in ChangeLeaveStatusSelectedState,
     * not by an id string.
     */
    class UnselectLeaveStatus(
        val type: UserLeaveStatusType,
    ) : ChartAction
}
