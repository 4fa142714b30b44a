/*
 * Plugs the leave-status filter into FilterFragment. It reads its state from the employee list's
 * filter inside ChartState and shows the full item list without search. Row taps send
 * ChangeLeaveStatusSelectedState to mStore. The select and back actions are ApplyLeaveStatusFilter
 * and ResetLeaveStatusFilter.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.leaveStatus

import com.torleno.islearn.feature_org_chart_impl.R
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.ChartAction
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.ChartState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.leaveStatus.LeaveStatusFilterState
import com.torleno.islearn.feature_org_chart_impl.ui.filters.FilterFragment
import com.torleno.islearn.feature_org_chart_impl.ui.filters.leaveStatus.adapter.LeaveStatusAdapter

class LeaveStatusFilterFragment : FilterFragment<LeaveStatusFilterState>() {

    /**
     * The adapter is created on first access and then reused. Each tap forwards the tapped row's
     * leave status type to the store.
     */
    override val adapter by lazy {
        LeaveStatusAdapter { mStore.accept(ChartAction.ChangeLeaveStatusSelectedState(it)) }
    }

    /**
     * Every read of this getter returns a new lambda, which submits the whole list held in the
     * filter state.
     */
    override val onShowAll: (LeaveStatusFilterState) -> Unit
        get() = { adapter.submitList(it.all) }
    override val onShowSearch: (LeaveStatusFilterState) -> Unit = { /* doNothing */ }

    override val onSelectAction: ChartAction
        get() = ChartAction.ApplyLeaveStatusFilter
    override val onBackAction: ChartAction
        get() = ChartAction.ResetLeaveStatusFilter
    /**
     * Search is off for this filter, so onShowSearch is left empty.
     */
    override val hasSearch = false

    /**
     * Maps the whole chart state down to the leave-status slice of the employee list filter.
     */
    override val stateMapper: (ChartState) -> LeaveStatusFilterState
        get() = { state: ChartState ->
            state.employeeListState.filter.leaveStatusFilterState
        }

    override val titleRes: Int
        get() = R.string.work_leave_status_filter_title

    companion object {

        fun newInstance() =
            LeaveStatusFilterFragment()
    }
}
