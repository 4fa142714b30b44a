package com.torleno.islearn.coreutils.time

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

@Deprecated("Use org.threeten.bp.ZonedDateTime.ZonedDateTime instead of java.util.Date")
object DateFormatter {

    // formats to fully-qualified string date
    // e.g. Jan 3, 2018
    fun formatMediumDate(date: Date): String {
        // Uses the default locale in medium style, so output varies by device language.
        return DateFormat.getDateInstance().format(date)
    }

    // formats to fully-qualified string date + time
    // e.g. Jan 3, 2018, 10:34
    fun formatMediumDateWithTime(date: Date): String {
        val dateStrPart = formatMediumDate(date)
        // Always 24-hour time, whatever the locale's clock convention.
        val timeStrPart = SimpleDateFormat("HH:mm").format(date)
        return "$dateStrPart, $timeStrPart"
    }

}
