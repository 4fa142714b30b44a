/*
 * Turns Month values into list rows labelled with localized full month names from string
 * resources. The rows keep the input order and all start unselected.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.birthday

import android.content.Context
import com.torleno.islearn.coreres.R
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.birthday.MonthItem
import javax.inject.Inject
import org.threeten.bp.Month

internal class MonthItemMapper @Inject constructor(private val context: Context) {

    /**
     * An empty array gives an empty list.
     */
    fun map(months: Array<Month>): List<MonthItem> =
        months.map { MonthItem(fullMonthName(it, context), it, false) }

    private fun fullMonthName(month: Month, context: Context): String {
        // The when covers all twelve enum constants, so it needs no else branch; the chosen string
        // id is then resolved through context.getString.
        return when (month) {
            Month.JANUARY -> R.string.month_january
            Month.FEBRUARY -> R.string.month_february
            Month.MARCH -> R.string.month_march
            Month.APRIL -> R.string.month_april
            Month.MAY -> R.string.month_may
            Month.JUNE -> R.string.month_june
            Month.JULY -> R.string.month_july
            Month.AUGUST -> R.string.month_august
            Month.SEPTEMBER -> R.string.month_september
            Month.OCTOBER -> R.string.month_october
            Month.NOVEMBER -> R.string.month_november
            Month.DECEMBER -> R.string.month_december
        }.let(context::getString)
    }
}
