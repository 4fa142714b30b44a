/*
 * Configures the shared filter screen for choosing birthday months, taking its state from the
 * birthday slice of the chart state. Tapping a month sends ChangeMonthSelectedState to the store,
 * going back resets the filter and confirming applies it. Search is turned off, so only the full
 * month list is ever shown.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.birthday

import com.torleno.islearn.coreres.R
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.ChartAction
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.ChartState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.birthday.BirthdayFilterState
import com.torleno.islearn.feature_org_chart_impl.ui.filters.FilterFragment
import com.torleno.islearn.feature_org_chart_impl.ui.filters.birthday.adapter.MonthItemAdapter

internal class BirthdayFilterFragment : FilterFragment<BirthdayFilterState>() {

    companion object {
        fun newInstance() = BirthdayFilterFragment()
    }

    override val titleRes: Int
        get() = R.string.user_field_birthday

    override val hasSearch = false

    override val onBackAction: ChartAction
        get() = ChartAction.ResetBirthdayFilter

    override val onSelectAction: ChartAction
        get() = ChartAction.ApplyBirthdayFilter

    override val onShowSearch: (BirthdayFilterState) -> Unit = {}

    override val onShowAll: (BirthdayFilterState) -> Unit
        get() = {
            adapter.submitList(it.all)
        }

    /**
     * Built on first use, and the click lambda reads mStore only when a row is tapped, not when
     * the adapter is created.
     */
    override val adapter: MonthItemAdapter by lazy {
        MonthItemAdapter { month ->
            mStore.accept(ChartAction.ChangeMonthSelectedState(month))
        }
    }

    /**
     * Each read of this getter returns a new lambda that picks the birthday filter state out of
     * the employee list filter.
     */
    override val stateMapper: (ChartState) -> BirthdayFilterState
        get() = { state ->
            state.employeeListState.filter.birthdayFilterState
        }
}
