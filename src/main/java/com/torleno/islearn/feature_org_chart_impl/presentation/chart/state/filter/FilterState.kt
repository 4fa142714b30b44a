/*
 * The single state object the filter screens read and the filter mappers copy. Each filter kind
 * keeps its full list and its collapse flag. The searchable ones also keep a query and the
 * matching subset. `type` selects the screen on show; for a user field it carries the field id
 * that currentUserField resolves. selectedCount sums the selected entries across every filter's
 * `all`, so a query never changes it: two departments plus one month give 3.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter

import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.birthday.BirthdayFilterState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.department.DepartmentsNode
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.leaveStatus.LeaveStatusFilterState
import com.torleno.islearn.feature_public_profile_api.domain.result.Result

/**
 * The employee list's filters: which one's screen is open, the root screen's rows and each filter's
 * choices (what is selected, the query it is searched with, whether its row is collapsed).
 */
data class FilterState(
    val type: Type,
    val rootType: RootType,
    val error: Result.Error?,
    val rootFilterItemState: RootFilterItemState,
    val departmentFilterState: ListFilter<DepartmentsNode>,
    val supervisorFilterState: ListFilter<SupervisorItem>,
    val coSupervisorFilterState: ListFilter<SupervisorItem>,
    val userFieldFilterStates: List<UserFieldFilter>,
    val leaveStatusFilterState: LeaveStatusFilterState,
    val birthdayFilterState: BirthdayFilterState,
    val includeChildDepartments: Boolean,
) {
    /**
     * The screen shown: none, the root one (all filters) or one filter's.
     */
    sealed interface Type {
        object None : Type
        object Root : Type
        object Department : Type
        object Supervisor : Type
        object CoSupervisor : Type
        /**
         * Carries the field id, so one screen type serves every user field. currentUserField turns
         * the id back into the field's state.
         */
        data class UserField(val id: String) : Type
        object LeaveStatus : Type
        object Birthday : Type
    }

    /**
     * A separate state for the root screen, kept apart from `type`.
     */
    enum class RootType {
        REFRESH, CONTENT, ERROR
    }

    /**
     * `all` holds every entry with its flags. `search` holds the entries the mappers' search kept
     * for `query`, rebuilt after each change to `all`.
     */
    data class ListFilter<T>(
        val all: List<T>,
        val search: List<T>,
        val query: String,
        val isCollapsed: Boolean,
    ) {
        companion object {
            /**
             * An empty list state starts collapsed, with no query and nothing found.
             */
            fun <T> empty() = ListFilter<T>(emptyList(), emptyList(), "", true)
        }
    }

    /**
     * `id` is what Type.UserField and UserFieldFilterMapper.update match on. `name` may be null.
     */
    data class UserFieldFilter(
        val id: String,
        val name: String?,
        val values: ListFilter<UserFieldItem>,
    )

    /**
     * When `type` is not a UserField, the cast gives null, and since field ids are non-null no
     * field matches, so the result is null.
     */
    val currentUserField: UserFieldFilter? get() = userFieldFilterStates.find { it.id == (type as? Type.UserField)?.id }

    /**
     * How many values are chosen in all filters.
     */
    val selectedCount: Int
        get() = departmentFilterState.all.count { it.isSelected } + supervisorFilterState.all.count { it.isSelected } +
            coSupervisorFilterState.all.count { it.isSelected } +
            userFieldFilterStates.sumOf { field -> field.values.all.count { it.isSelected } } +
            leaveStatusFilterState.all.count { it.isSelected } + birthdayFilterState.all.count { it.isSelected }

    companion object {
        /**
         * Starts with no screen shown, a REFRESH root state, every list empty and collapsed, and
         * child departments included.
         */
        fun default() = FilterState(
            type = Type.None,
            rootType = RootType.REFRESH,
            error = null,
            rootFilterItemState = RootFilterItemState(emptyList()),
            departmentFilterState = ListFilter.empty(),
            supervisorFilterState = ListFilter.empty(),
            coSupervisorFilterState = ListFilter.empty(),
            userFieldFilterStates = emptyList(),
            leaveStatusFilterState = LeaveStatusFilterState(emptyList(), true),
            birthdayFilterState = BirthdayFilterState(emptyList(), true),
            includeChildDepartments = true,
        )
    }
}
