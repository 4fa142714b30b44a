/*
 * Turns a preset period choice into a start and end pair of ZonedDateTime values in the default
 * time zone. invoke dispatches on the period type to one builder per case. Each builder takes a
 * fresh calendar set to midnight today and reads dates off it while moving it backwards or to a
 * boundary, so the order of reads and moves decides which value is the start and which is the end.
 * Every start and end falls at 00:00, so an end marks the beginning of its last day rather than
 * its close.
 */
package com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase

import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period
import java.util.Calendar
import java.util.Date
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZonedDateTime

class MapFixedPeriodToDatesUseCase {

    companion object {
        /**
         * Offsets are one less than the day count because today is included: today minus 29 days
         * spans 30 calendar days, e.g. from the 30th back to the 1st; likewise minus 89 gives 90
         * days.
         */
        private const val LAST_THIRTY_PERIOD = -29
        private const val LAST_NINETY_PERIOD = -89
        /**
         * Monday plus six days lands on the Sunday of that same week.
         */
        private const val DAYS_COUNT_TO_WEEKEND = 6
    }

    operator fun invoke(period: Period.FixedPeriodType): Pair<ZonedDateTime, ZonedDateTime> {
        return when (period) {
            Period.FixedPeriodType.LAST_THIRTY_DAYS -> lastThirtyPeriod()
            Period.FixedPeriodType.LAST_NINETY_DAYS -> lastNinetyPeriod()
            Period.FixedPeriodType.THIS_WEEK -> thisWeekPeriod()
            Period.FixedPeriodType.LAST_WEEK -> lastWeekPeriod()
            Period.FixedPeriodType.THIS_MONTH -> thisMonthPeriod()
            Period.FixedPeriodType.LAST_MONTH -> lastMonthPeriod()
            Period.FixedPeriodType.THIS_YEAR -> thisYearPeriod()
            Period.FixedPeriodType.LAST_YEAR -> lastYearPeriod()
        }
    }

    private fun lastThirtyPeriod(): Pair<ZonedDateTime, ZonedDateTime> {
        val calendar = prepareTodayCalendar()
        val end = calendar.asZonedDateTime()
        calendar.add(Calendar.DATE, LAST_THIRTY_PERIOD)
        val start = calendar.asZonedDateTime()
        return Pair(start, end)
    }

    private fun lastNinetyPeriod(): Pair<ZonedDateTime, ZonedDateTime> {
        val calendar = prepareTodayCalendar()
        val end = calendar.asZonedDateTime()
        calendar.add(Calendar.DATE, LAST_NINETY_PERIOD)
        val start = calendar.asZonedDateTime()
        return Pair(start, end)
    }

    private fun thisWeekPeriod(): Pair<ZonedDateTime, ZonedDateTime> {
        val calendar = prepareTodayCalendar()
        val end = calendar.asZonedDateTime()
        // Which Monday this resolves to follows the calendar's first day of week, set to Monday
        // in prepareTodayCalendar.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        val start = calendar.asZonedDateTime()
        return Pair(start, end)
    }

    private fun lastWeekPeriod(): Pair<ZonedDateTime, ZonedDateTime> {
        val calendar = prepareTodayCalendar()
        // Stepping back a week first and then pinning Monday gives the previous Monday-to-Sunday
        // week, whichever weekday today is.
        calendar.add(Calendar.WEEK_OF_YEAR, -1)
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        val start = calendar.asZonedDateTime()
        calendar.add(Calendar.DAY_OF_WEEK, DAYS_COUNT_TO_WEEKEND)
        val end = calendar.asZonedDateTime()
        return Pair(start, end)
    }

    private fun thisMonthPeriod(): Pair<ZonedDateTime, ZonedDateTime> {
        val calendar = prepareTodayCalendar()
        val end = calendar.asZonedDateTime()
        calendar.set(Calendar.DATE, 1)
        val start = calendar.asZonedDateTime()
        return Pair(start, end)
    }

    private fun lastMonthPeriod(): Pair<ZonedDateTime, ZonedDateTime> {
        val calendar = prepareTodayCalendar()
        // The month is stepped back before the day is pinned to 1, so start is the first day of
        // the previous month, even across a year boundary, e.g. January goes back to the previous
        // December.
        calendar.add(Calendar.MONTH, -1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val start = calendar.asZonedDateTime()
        // getActualMaximum reads the length of the month now set, e.g. 29 for February of a leap
        // year, so end is the last day of last month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        val end = calendar.asZonedDateTime()
        return Pair(start, end)
    }

    private fun thisYearPeriod(): Pair<ZonedDateTime, ZonedDateTime> {
        val calendar = prepareTodayCalendar()
        val end = calendar.asZonedDateTime()
        calendar.set(Calendar.DAY_OF_YEAR, 1)
        val start = calendar.asZonedDateTime()
        return Pair(start, end)
    }

    private fun lastYearPeriod(): Pair<ZonedDateTime, ZonedDateTime> {
        val calendar = prepareTodayCalendar()
        // After moving back a year and pinning day 1, getActualMaximum of DAY_OF_YEAR gives 365 or
        // 366 for that year, so end becomes its last day.
        calendar.add(Calendar.YEAR, -1)
        calendar.set(Calendar.DAY_OF_YEAR, 1)
        val start = calendar.asZonedDateTime()
        calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR))
        val end = calendar.asZonedDateTime()
        return Pair(start, end)
    }

    /**
     * Monday is made the first day of week so that later DAY_OF_WEEK changes work on
     * Monday-to-Sunday weeks; clearing hour, minute, second and millisecond puts the calendar at
     * the start of today in the default zone.
     */
    private fun prepareTodayCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.time = Date()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar
    }

    private fun Calendar.asZonedDateTime(): ZonedDateTime {
        return DateTimeUtils.toZonedDateTime(this)
    }
}
