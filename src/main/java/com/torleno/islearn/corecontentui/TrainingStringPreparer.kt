/*
 * Formats a start date as a two-digit day, short month name, year and 24-hour time, after moving
 * it into the provider's time zone. A null date gives an empty string.
 */
package com.torleno.islearn.corecontentui

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import java.text.DateFormatSymbols
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class TrainingStringPreparer(private val currentDateProvider: IThreeTenDateProvider) {

    fun getDateTime(startDate: ZonedDateTime?): String {
        if (startDate == null) return ""
        val time = startDate.withZoneSameInstant(currentDateProvider.timeZone())

        return formatDay(time) + " " + formatMonth(time) + " " + time.year + " " +
            time.format(DateTimeFormatter.ofPattern("HH:mm")) }

    /**
     * Month values run from 1 to 12, so one is subtracted to index the default locale's short
     * month names.
     */
    private fun formatMonth(date: ZonedDateTime): String = DateFormatSymbols().shortMonths[date.month.getValue() - 1]
    private fun formatDay(date: ZonedDateTime): String = String.format("%02d", date.dayOfMonth)
}
