/*
 * Classifies a date-time against the injected provider's current time by comparing day and month,
 * checking today first, then yesterday, then tomorrow.
 */
package com.torleno.islearn.coreutils.time

import org.threeten.bp.ZonedDateTime

class DateTypeProvider(private val dateProvider: IThreeTenDateProvider) {

    fun isToday(dateTime: ZonedDateTime): Boolean {
        return getFor(dateTime) is DateType.Today
    }

    fun getFor(dateTime: ZonedDateTime): DateType {
        val now = dateProvider.currentZonedDateTime()
        // Year is compared with now rather than with the neighbouring day, so on January 1 a
        // December 31 date yields Yesterday(false).
        val isSameYear = now.year == dateTime.year
        return when {
            now isMonthAndDayEqualWith dateTime -> {
                DateType.Today(isSameYear)
            }
            now.minusDays(1) isMonthAndDayEqualWith dateTime -> {
                DateType.Yesterday(isSameYear)
            }
            now.plusDays(1) isMonthAndDayEqualWith dateTime -> {
                DateType.Tomorrow(isSameYear)
            }
            else -> {
                DateType.Date(isSameYear)
            }
        }
    }

    /**
     * Ignores the year, so a date exactly one year earlier on the same month and day still yields
     * Today, with sameYear false.
     */
    private infix fun ZonedDateTime.isMonthAndDayEqualWith(other: ZonedDateTime): Boolean {
        return this.dayOfMonth == other.dayOfMonth && this.month == other.month
    }

}
