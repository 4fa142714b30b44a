/*
 * Parses server timestamps in SERVER_DATE_FORMAT into Date or ZonedDateTime and formats dates for
 * display; null, blank or unparseable input gives null after the stack trace is printed.
 */
package com.torleno.islearn.coreutils.time

import com.torleno.islearn.coreutils.extensions.toZonedDateTime
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.threeten.bp.ZonedDateTime

object DateUtils {

    /**
     * Evaluated on every read in the system default zone, so two reads can differ.
     */
    val now: ZonedDateTime
        get() = ZonedDateTime.now()

    const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"

    fun iso8601toDate(value: String?): Date? {
        var date: Date? = null
        if (!value.isNullOrBlank()) {
            // A new formatter is built per call, so no SimpleDateFormat instance is shared between
            // calls; Locale.US keeps parsing independent of the device locale.
            val iso8601Format = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US)
            try {
                date = iso8601Format.parse(value)
            } catch (exception : Exception) {
                exception.printStackTrace()
            }
        }
        return date
    }

    fun iso8601toZonedDateTime(value: String?): ZonedDateTime? {
        var zonedDateTime: ZonedDateTime? = null
        if (!value.isNullOrBlank()) {
            val iso8601Format = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US)
            try {
                val data = iso8601Format.parse(value)
                zonedDateTime = data?.toZonedDateTime()
            } catch (exception : Exception) {
                exception.printStackTrace()
            }
        }
        return zonedDateTime
    }

    fun dateTimeToString(date: Date?): String {
        var dateString = ""
        // Epoch zero is treated as no date, so both null and Date(0) produce an empty string.
        if (date != null && date != Date(0)) {
            dateString = DateFormat.getInstance().format(date)
        }
        return dateString
    }
}
