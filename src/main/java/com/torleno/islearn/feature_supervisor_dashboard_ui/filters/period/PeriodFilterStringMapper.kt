/*
 * Turns a Period into the text shown for it. A fixed period gets one resource string per type. A
 * custom period is built from its start and end dates, using the full or short date pattern from
 * resources. The held context supplies the strings on each call.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period

import android.content.Context
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class PeriodFilterStringMapper(
    private val context: Context,
) {

    /**
     * The when has no else branch, so these two cases cover every Period.
     */
    fun map(period: Period): String {
        return when (period) {
            is Period.Fixed -> mapToFixedPeriod(period)
            is Period.Custom -> mapToCustomPeriod(period)
        }
    }

    private fun mapToFixedPeriod(period: Period.Fixed): String {
        val description = when (period.type) {
            Period.FixedPeriodType.LAST_THIRTY_DAYS ->
                context.getString(R.string.period_filter_last_thirty)

            Period.FixedPeriodType.LAST_NINETY_DAYS ->
                context.getString(R.string.period_filter_last_ninety)

            Period.FixedPeriodType.THIS_WEEK ->
                context.getString(R.string.period_filter_this_week)

            Period.FixedPeriodType.LAST_WEEK ->
                context.getString(R.string.period_filter_last_week)

            Period.FixedPeriodType.THIS_MONTH ->
                context.getString(R.string.period_filter_this_month)

            Period.FixedPeriodType.LAST_MONTH ->
                context.getString(R.string.period_filter_last_month)

            Period.FixedPeriodType.THIS_YEAR ->
                context.getString(R.string.period_filter_this_year)

            Period.FixedPeriodType.LAST_YEAR ->
                context.getString(R.string.period_filter_last_year)
        }
        return description
    }

    private fun mapToCustomPeriod(period: Period.Custom): String {
        return when {
            // Equal start and end give a single date. ZonedDateTime equality compares the local
            // date-time, offset and zone, so two different times on the same day, or the same
            // instant in two zones, give a range instead.
            period.start == period.end -> period.end.toDateString()
            // Within one year the start uses the short pattern and the end uses the full one;
            // across years, both use the full pattern.
            period.start.isSameYear(period.end) ->
                "${period.start.toShortDateString()} - ${period.end.toDateString()}"

            else -> "${period.start.toDateString()} - ${period.end.toDateString()}"
        }
    }

    private fun ZonedDateTime.toDateString(): String {
        // The pattern is read and compiled on each call, and an invalid pattern in resources makes
        // ofPattern throw IllegalArgumentException.
        val dateFormat = context.getString(R.string.period_filter_full_date_format)
        val formatter = DateTimeFormatter.ofPattern(dateFormat)
        return format(formatter)
    }

    private fun ZonedDateTime.toShortDateString(): String {
        val dateFormat = context.getString(R.string.period_filter_short_date_format)
        val formatter = DateTimeFormatter.ofPattern(dateFormat)
        return format(formatter)
    }

    /**
     * The years are compared in the zones of the two values, not in the device's default time
     * zone.
     */
    private fun ZonedDateTime.isSameYear(other: ZonedDateTime): Boolean {
        // Only the year field is compared: 31 December and 1 January of the next year count as
        // different years, so both dates get the full pattern.
        return year == other.year
    }
}
