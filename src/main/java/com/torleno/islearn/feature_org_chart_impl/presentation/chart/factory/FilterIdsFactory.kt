/*
 * Turns a FilterState and a query into the FilterIds request. Each id set holds only items marked
 * selected, and the chosen months join the user field map under the birthdate field's id.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.factory

import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.FilterState
import com.torleno.islearn.feature_public_profile_api.domain.FilterIds
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.domain.filter.UserFieldId
import com.torleno.islearn.feature_public_profile_api.presentation.IFilterIdsFactory
import javax.inject.Inject

/**
 * What the employee list asks the portal for: the chosen departments, supervisors, user field values,
 * leave statuses and the query; the birthday months go as the birthdate field's values (1 to 12).
 */
class FilterIdsFactory @Inject constructor() : IFilterIdsFactory {
    /**
     * Nothing is chosen and only the query is passed; child departments are included.
     */
    override fun createEmptyFilterIds(query: String) = FilterIds(
        departmentIds = emptySet(),
        supervisorIds = emptySet(),
        coSupervisorIds = emptySet(),
        leaveStatuses = emptySet(),
        query = query,
        userFields = emptyMap(),
        includeChildDepartments = true,
    )

    fun create(filter: FilterState, query: String): FilterIds {
        // Every user field gets an entry even when nothing in it is chosen, as an empty set. A
        // field with values x and y where only y is selected maps to {y}, sent by name.
        val userFields = filter.userFieldFilterStates.associate { field ->
            UserFieldId(field.id) to field.values.all.filter { it.isSelected }.map { it.name }.toSet()
        }
        // Month.value runs from 1 to 12, so May and December become "5" and "12".
        val months = filter.birthdayFilterState.all.filter { it.isSelected }.map { it.month.value.toString() }.toSet()
        // The birthdate entry is added only when at least one month is chosen. The plus replaces
        // any entry already keyed by the birthdate field's id.
        return FilterIds(
            departmentIds = filter.departmentFilterState.all.filter { it.isSelected }.map { DepartmentId(it.id) }.toSet(),
            supervisorIds = filter.supervisorFilterState.all.filter { it.isSelected }.map { it.id }.toSet(),
            coSupervisorIds = filter.coSupervisorFilterState.all.filter { it.isSelected }.map { it.id }.toSet(),
            leaveStatuses = filter.leaveStatusFilterState.all.filter { it.isSelected }.map { it.type }.toSet(),
            query = query,
            userFields = if (months.isEmpty()) userFields else userFields + (UserFieldId(UserFieldType.Birthdate.value) to months),
            includeChildDepartments = filter.includeChildDepartments,
        )
    }
}
