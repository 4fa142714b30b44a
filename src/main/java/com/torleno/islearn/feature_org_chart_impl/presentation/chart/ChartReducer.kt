/*
 * Turns each ChartResult into the next ChartState. Most branches copy a single field. The filter
 * branches work on three FilterState values in employeeListState. `filter` is the one being chosen
 * on screen. `appliedFilter` is the one the list uses. `filterBeforeChange` is the working filter
 * as it was when ChangeFilterType moved away from Root. All filter changes go through `filter`,
 * `filters` or `toRoot`, and each of these ends by rebuilding the root screen's rows.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.BirthdayFilterMapper
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.CoSupervisorFilterMapper
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.DepartmentFilterMapper
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.LeaveStatusFilterMapper
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.RootFilterMapper
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.SearchStateMapper
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.SupervisorFilterMapper
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.UserFieldFilterMapper
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.ChartState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.FilterState
import javax.inject.Inject

/**
 * A filter's screen works on a copy of the filters taken when it opens: applying it keeps what was
 * chosen there, leaving it takes that filter back. The root screen's apply gives the employee list
 * the chosen filters; leaving it takes all back to what the list has.
 */
internal class ChartReducer @Inject constructor(
    private val rootFilterMapper: RootFilterMapper,
    private val departmentFilterMapper: DepartmentFilterMapper,
    private val supervisorFilterMapper: SupervisorFilterMapper,
    private val coSupervisorFilterMapper: CoSupervisorFilterMapper,
    private val birthdayFilterMapper: BirthdayFilterMapper,
    private val userFieldFilterMapper: UserFieldFilterMapper,
    private val searchStateMapper: SearchStateMapper,
    private val leaveStatusFilterMapper: LeaveStatusFilterMapper,
) : IReducer<ChartResult, ChartState> {

    /**
     * Each branch returns a new state built with copy and leaves the receiver unchanged. The when
     * is an expression with no else branch, so a new ChartResult subtype won't build until it gets
     * a branch here.
     */
    override fun ChartState.reduce(result: ChartResult): ChartState = when (result) {
        is ChartResult.SetIsDiagram -> copy(isDiagram = result.isDiagram)
        is ChartResult.ChangeDiagramTypeTo -> copy(diagramState = diagramState.copy(type = result.type))
        is ChartResult.ChangeEmployeeListTypeTo -> copy(employeeListState = employeeListState.copy(type = result.type))
        is ChartResult.ChangeTypeAfterGetNextPageTo ->
            copy(employeeListState = employeeListState.copy(type = result.type, employees = result.pagerData))
        is ChartResult.UpdateEmployees -> copy(employeeListState = employeeListState.copy(employees = result.employees))
        is ChartResult.ChangeEmployeeListQuery -> copy(employeeListState = employeeListState.copy(query = result.query))
        is ChartResult.SetBottomSheetVisible -> copy(isBottomSheetVisible = result.isVisible)
        is ChartResult.SetIsEmptyImageEnabled -> copy(isEmptyImageEnabled = result.isEnabled)

        // The search branches touch only searchState and never the filters. Toggling and the query
        // go through searchStateMapper; found departments and employees are stored exactly as
        // given.
        ChartResult.ToggleSearchState -> copy(searchState = searchStateMapper.toggle(searchState))
        is ChartResult.UpdateSearchQuery -> copy(searchState = searchStateMapper.query(searchState, result.query))
        is ChartResult.UpdateSearchDepartmentList -> copy(searchState = searchState.copy(departments = result.departments))
        is ChartResult.UpdateSearchEmployeeList -> copy(searchState = searchState.copy(employees = result.employees))

        is ChartResult.ChangeFilterType -> copy(
            employeeListState = employeeListState.copy(
                filter = employeeListState.filter.copy(type = result.type),
                filterBeforeChange = employeeListState.filter.takeUnless { result.type is FilterState.Type.Root },
            )
        )
        // Refresh also clears any earlier error. Both markers change only the working filter, and
        // its root rows are rebuilt afterwards.
        ChartResult.SetRootFilterRefreshType -> filter { copy(rootType = FilterState.RootType.REFRESH, error = null) }
        is ChartResult.SetRootFilterErrorType -> filter { copy(rootType = FilterState.RootType.ERROR, error = result.error) }
        // The months go into both filters, so ResetAllFilters, which copies appliedFilter back,
        // still has them. UpdateFilters never touches birthdayFilterState, so the months survive a
        // reload of the other lists.
        ChartResult.InitMonths -> filters { copy(birthdayFilterState = birthdayFilterMapper.months()) }
        is ChartResult.UpdateFilters -> filters {
            // A load rebuilds every list except the months in both filters, which drops any
            // earlier choice, and marks the root as content with no error. Each list starts with
            // an empty second list and an empty query; includeChildDepartments keeps its value.
            copy(
                rootType = FilterState.RootType.CONTENT,
                error = null,
                departmentFilterState = FilterState.ListFilter(result.departmentsNodes, emptyList(), "", true),
                supervisorFilterState = FilterState.ListFilter(supervisorFilterMapper.map(result.supervisors), emptyList(), "", true),
                coSupervisorFilterState = FilterState.ListFilter(coSupervisorFilterMapper.map(result.coSupervisors), emptyList(), "", true),
                userFieldFilterStates = userFieldFilterMapper.map(result.userFields),
                leaveStatusFilterState = leaveStatusFilterMapper.map(result.leaveStatuses, rootFilterMapper::leaveStatusName),
            )
        }
        is ChartResult.ApplyFilterByDepartment -> filters {
            // Each node is selected exactly when some given id's value equals node.id, in both
            // filters. For nodes a, b and c with ids [b], only b ends up selected; an empty id
            // list deselects all of them.
            copy(
                departmentFilterState = departmentFilterState.copy(
                    all = departmentFilterState.all.map { node -> node.copy(isSelected = result.departmentIds.any { it.value == node.id }) }
                ),
                includeChildDepartments = result.includeChildDepartments,
            )
        }

        // The working filter, with its type set back to None, becomes the applied one, so the two
        // end equal. The snapshot is dropped because no filter screen is open any more.
        ChartResult.ApplyFilters -> copy(
            employeeListState = employeeListState.copy(
                filter = employeeListState.filter.copy(type = FilterState.Type.None),
                appliedFilter = employeeListState.filter.copy(type = FilterState.Type.None),
                filterBeforeChange = null,
            )
        )
        // Discards every choice made since the last ApplyFilters by copying appliedFilter over the
        // working filter; appliedFilter itself is unchanged.
        ChartResult.ResetAllFilters -> copy(
            employeeListState = employeeListState.copy(
                filter = employeeListState.appliedFilter.copy(type = FilterState.Type.None),
                filterBeforeChange = null,
            )
        )
        // Deselects every item of every list, including each user field and the months, in the
        // working filter only; the applied filter keeps its choices until ApplyFilters. Queries,
        // isCollapsed and includeChildDepartments are left as they are.
        ChartResult.ClearAllFilters -> filter {
            copy(
                departmentFilterState = departmentFilterState.copy(all = departmentFilterState.all.map { it.copy(isSelected = false) }),
                supervisorFilterState = supervisorFilterState.copy(all = supervisorFilterState.all.map { it.copy(isSelected = false) }),
                coSupervisorFilterState = coSupervisorFilterState.copy(all = coSupervisorFilterState.all.map { it.copy(isSelected = false) }),
                userFieldFilterStates = userFieldFilterStates.map { field ->
                    field.copy(values = field.values.copy(all = field.values.all.map { it.copy(isSelected = false) }))
                },
                leaveStatusFilterState = leaveStatusFilterState.copy(all = leaveStatusFilterState.all.map { it.copy(isSelected = false) }),
                birthdayFilterState = birthdayFilterState.copy(all = birthdayFilterState.all.map { it.copy(isSelected = false) }),
            )
        }

        // Keeps the working filter as it is, returns it to Root and drops the snapshot. The list
        // sees these choices only after ApplyFilters.
        ChartResult.ApplyDepartmentFilter, ChartResult.ApplySupervisorFilter, ChartResult.ApplyCoSupervisorFilter,
        ChartResult.ApplyLeaveStatusFilter, ChartResult.ApplyBirthdayFilter, is ChartResult.ApplyUserFieldFilter -> toRoot { this }
        // Each reset restores only its own section from the snapshot; other sections keep their
        // current values. The user field reset restores only the field whose id equals
        // userFieldId, and a field not found in the snapshot stays as it is.
        ChartResult.ResetDepartmentFilter -> toRoot { before -> copy(departmentFilterState = before.departmentFilterState) }
        ChartResult.ResetSupervisorFilter -> toRoot { before -> copy(supervisorFilterState = before.supervisorFilterState) }
        ChartResult.ResetCoSupervisorFilter -> toRoot { before -> copy(coSupervisorFilterState = before.coSupervisorFilterState) }
        ChartResult.ResetLeaveStatusFilter -> toRoot { before -> copy(leaveStatusFilterState = before.leaveStatusFilterState) }
        ChartResult.ResetBirthdayFilter -> toRoot { before -> copy(birthdayFilterState = before.birthdayFilterState) }
        is ChartResult.ResetUserFieldFilter -> toRoot { before ->
            copy(userFieldFilterStates = userFieldFilterStates.map { field ->
                before.userFieldFilterStates.find { it.id == field.id && it.id == result.userFieldId } ?: field
            })
        }

        is ChartResult.ChangeDepartmentSelectedState ->
            filter { copy(departmentFilterState = departmentFilterMapper.toggleSelected(departmentFilterState, result.departmentId)) }
        is ChartResult.ChangeDepartmentExpandedState ->
            filter { copy(departmentFilterState = departmentFilterMapper.toggleExpanded(departmentFilterState, result.departmentId)) }
        is ChartResult.SelectDepartmentInSearch ->
            filter { copy(departmentFilterState = departmentFilterMapper.selectFound(departmentFilterState, result.node)) }
        is ChartResult.UnselectDepartment ->
            filter { copy(departmentFilterState = departmentFilterMapper.unselect(departmentFilterState, result.departmentId)) }
        is ChartResult.ChangeDepartmentFilterQuery ->
            filter { copy(departmentFilterState = departmentFilterMapper.search(departmentFilterState, result.query)) }

        is ChartResult.ChangeSupervisorSelectedState -> filter {
            // Supervisor ids arrive as strings and are wrapped in EmployeeId before the mapper
            // matches them.
            copy(supervisorFilterState = supervisorFilterMapper.toggleSelected(supervisorFilterState, employeeId(result.employeeId)))
        }
        is ChartResult.UnselectSupervisor ->
            filter { copy(supervisorFilterState = supervisorFilterMapper.unselect(supervisorFilterState, employeeId(result.employeeId))) }
        is ChartResult.ChangeSupervisorFilterQuery ->
            filter { copy(supervisorFilterState = supervisorFilterMapper.search(supervisorFilterState, result.query)) }
        is ChartResult.ChangeCoSupervisorSelectedState -> filter {
            // Co-supervisors follow the same steps with their own mapper and section, so these
            // choices never change the supervisor list.
            copy(coSupervisorFilterState = coSupervisorFilterMapper.toggleSelected(coSupervisorFilterState, employeeId(result.employeeId)))
        }
        is ChartResult.UnselectCoSupervisor -> filter {
            copy(coSupervisorFilterState = coSupervisorFilterMapper.unselect(coSupervisorFilterState, employeeId(result.employeeId)))
        }
        is ChartResult.ChangeCoSupervisorFilterQuery ->
            filter { copy(coSupervisorFilterState = coSupervisorFilterMapper.search(coSupervisorFilterState, result.query)) }

        is ChartResult.ChangeUserFieldSelectedState -> filter {
            // When the result carries no field id, currentUserField's id is used instead. It is
            // null if currentUserField is null.
            val id = result.userFieldId ?: currentUserField?.id
            // The value to toggle is named by result.name, so values within a field are matched by
            // name.
            copy(userFieldFilterStates = userFieldFilterMapper.update(userFieldFilterStates, id) { userFieldFilterMapper.toggleSelected(it, result.name) })
        }
        is ChartResult.UnselectUserField -> filter {
            copy(userFieldFilterStates = userFieldFilterMapper.update(userFieldFilterStates, result.userFieldId) { userFieldFilterMapper.unselect(it, result.name) })
        }
        is ChartResult.ChangeUserFieldFilterQuery -> filter {
            // The result carries no field id, so the query always goes to currentUserField.
            copy(userFieldFilterStates = userFieldFilterMapper.update(userFieldFilterStates, currentUserField?.id) { userFieldFilterMapper.search(it, result.query) })
        }
        is ChartResult.ChangeUserFieldFilterCollapseState -> filter {
            // Flips isCollapsed of the field with the result's id directly, without a mapper.
            copy(userFieldFilterStates = userFieldFilterMapper.update(userFieldFilterStates, result.userFieldId) { it.copy(isCollapsed = !it.isCollapsed) })
        }

        is ChartResult.ChangeLeaveStatusSelectedState ->
            filter { copy(leaveStatusFilterState = leaveStatusFilterMapper.setSelected(leaveStatusFilterState, result.type) { !it }) }
        is ChartResult.UnselectLeaveStatus ->
            filter { copy(leaveStatusFilterState = leaveStatusFilterMapper.setSelected(leaveStatusFilterState, result.type) { false }) }
        is ChartResult.ChangeMonthSelectedState ->
            filter { copy(birthdayFilterState = birthdayFilterMapper.setSelected(birthdayFilterState, result.month) { !it }) }
        is ChartResult.UnselectMonth ->
            filter { copy(birthdayFilterState = birthdayFilterMapper.setSelected(birthdayFilterState, result.month) { false }) }

        // Each collapse result flips only its own section's isCollapsed in the working filter;
        // sending it twice restores the starting state.
        ChartResult.ChangeDepartmentFilterCollapsingState ->
            filter { copy(departmentFilterState = departmentFilterState.copy(isCollapsed = !departmentFilterState.isCollapsed)) }
        ChartResult.ChangeSupervisorFilterCollapsingState ->
            filter { copy(supervisorFilterState = supervisorFilterState.copy(isCollapsed = !supervisorFilterState.isCollapsed)) }
        ChartResult.ChangeCoSupervisorFilterCollapsingState ->
            filter { copy(coSupervisorFilterState = coSupervisorFilterState.copy(isCollapsed = !coSupervisorFilterState.isCollapsed)) }
        ChartResult.ChangeLeaveStatusFilterCollapsingState ->
            filter { copy(leaveStatusFilterState = leaveStatusFilterState.copy(isCollapsed = !leaveStatusFilterState.isCollapsed)) }
        ChartResult.ChangeBirthdayFilterCollapsingState ->
            filter { copy(birthdayFilterState = birthdayFilterState.copy(isCollapsed = !birthdayFilterState.isCollapsed)) }
    }

    /**
     * Wraps the raw id string carried by the supervisor and co-supervisor results.
     */
    private fun employeeId(value: String) = com.torleno.islearn.core_employee.domain.EmployeeId(value)

    /**
     * Changes the filter being chosen; the root screen's rows follow.
     */
    private fun ChartState.filter(change: FilterState.() -> FilterState) =
        copy(employeeListState = employeeListState.copy(filter = employeeListState.filter.change().withRootItems()))

    /**
     * Changes the filter being chosen and the applied one alike (what the portal gives, what the list
     * was opened with).
     */
    private fun ChartState.filters(change: FilterState.() -> FilterState) = copy(
        employeeListState = employeeListState.copy(
            filter = employeeListState.filter.change().withRootItems(),
            appliedFilter = employeeListState.appliedFilter.change().withRootItems(),
        )
    )

    /**
     * Back to the root screen from a filter's, with [keep] taking from what the filter's screen
     * started with what it gives back.
     */
    private fun ChartState.toRoot(keep: FilterState.(FilterState) -> FilterState): ChartState {
        // The snapshot holds the working filter as it was before the filter screen opened. When
        // none was stored, the current filter is used, so keep gets back the current values and a
        // Reset changes nothing.
        val before = employeeListState.filterBeforeChange ?: employeeListState.filter
        // Root is set after keep, so the snapshot's type never reaches the state. Clearing the
        // snapshot means a second Reset in a row changes nothing.
        return copy(
            employeeListState = employeeListState.copy(
                filter = employeeListState.filter.keep(before).copy(type = FilterState.Type.Root).withRootItems(),
                filterBeforeChange = null,
            )
        )
    }

    /**
     * rootFilterMapper derives the root rows from the whole filter, which is why every helper
     * calls this last, after its change.
     */
    private fun FilterState.withRootItems() = copy(rootFilterItemState = rootFilterMapper.map(this))
}
