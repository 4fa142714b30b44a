/*
 * A selectable month with the name its chip shows.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.birthday

import org.threeten.bp.Month

data class MonthItem(
    val name: String,
    val month: Month,
    val isSelected: Boolean,
)
