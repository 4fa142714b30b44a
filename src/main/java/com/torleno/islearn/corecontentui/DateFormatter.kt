/*
 * Formats due dates with localized patterns from resources, using the default locale and time
 * zone.
 */
package com.torleno.islearn.corecontentui

import android.content.res.Resources
import java.text.SimpleDateFormat
import java.util.Date

object DateFormatter {
    fun formatDueDate(resources: Resources, date: Date?): String {
        val dueDateStr: String

        // A null date or the epoch-zero Date both yield an empty string.
        if (date != null && date != Date(0)) {
            val format = resources.getString(R.string.date_format_short_year)
            dueDateStr = SimpleDateFormat(format).format(date)
        } else {
            dueDateStr = ""
        }

        return dueDateStr
    }

    /**
     * Unlike the other overload, only null gives an empty string. Years are compared as "yyyy"
     * strings, so a date in the current year drops the year from its pattern.
     */
    fun formatDueDate(resources: Resources, date: Date?, currentDate: Date): String {
        if (date == null) return ""

        val yearFormat = SimpleDateFormat("yyyy")
        val dateYear = yearFormat.format(date)
        val currentYear = yearFormat.format(currentDate)
        val theSameYear = dateYear == currentYear
        val format = if (theSameYear)
            resources.getString(R.string.smart_sort_date_format_without_year)
        else
            resources.getString(R.string.smart_sort_date_format)

        return SimpleDateFormat(format).format(date)
    }
}
