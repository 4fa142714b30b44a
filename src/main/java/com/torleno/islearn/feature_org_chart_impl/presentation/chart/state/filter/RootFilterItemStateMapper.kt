package com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter

/**
 * The rows the root filter screen lists: the portal's functional supervisors and leave statuses only
 * where it has some.
 */
class RootFilterItemStateMapper {
    fun map(state: FilterState): List<RootFilterItemState.Item> = state.rootFilterItemState.items.filter { item ->
        when (item) {
            is RootFilterItemState.Item.CoSupervisors -> state.coSupervisorFilterState.all.isNotEmpty()
            is RootFilterItemState.Item.LeaveStatus -> state.leaveStatusFilterState.all.isNotEmpty()
            else -> true
        }
    }
}
