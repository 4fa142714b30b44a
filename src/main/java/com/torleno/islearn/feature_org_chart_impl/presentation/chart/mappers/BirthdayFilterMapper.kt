/*
 * Builds the birthday filter with one item per value of Month.values(), January to December, and
 * changes the selection of one month at a time.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers

import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.birthday.BirthdayFilterState
import com.torleno.islearn.feature_org_chart_impl.ui.filters.birthday.MonthItemMapper
import javax.inject.Inject
import org.threeten.bp.Month

internal class BirthdayFilterMapper @Inject constructor(private val monthItemMapper: MonthItemMapper) {
    fun months() = BirthdayFilterState(monthItemMapper.map(Month.values()), true)

    /**
     * isSelected receives the month's current flag and returns the new one: { !it } toggles it and
     * { false } clears it. Other months are kept unchanged.
     */
    fun setSelected(state: BirthdayFilterState, month: Month, isSelected: (Boolean) -> Boolean) =
        state.copy(all = state.all.map { if (it.month == month) it.copy(isSelected = isSelected(it.isSelected)) else it })
}
