/*
 * Turns a webinar or meeting event into calendar fields and gives its start and optional end as
 * epoch milliseconds.
 */
package com.torleno.islearn.feature_events_impl.domain.webinar

import com.torleno.islearn.feature_events_impl.domain.Event
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZonedDateTime

data class CalendarData(
    val title: String,
    val description: String,
    val location: String?,
    val start: ZonedDateTime,
    val end: ZonedDateTime?
) {
    /**
     * End is start plus the duration in minutes, so a 10:00 start with duration 90 ends at 11:30;
     * with no duration, end stays null, and location is always null.
     */
    constructor(event: Event.Webinar) : this(
        title = event.title,
        description = event.description,
        location = null,
        start = event.start,
        end = event.duration?.let { event.start.plusMinutes(it) }
    )

    constructor(event: Event.Meeting) : this(
        title = event.title,
        description = event.description,
        location = null,
        start = event.start,
        end = event.duration?.let { event.start.plusMinutes(it) }
    )

    /**
     * Depends only on the instant, so the zone does not change the result.
     */
    fun startInMillis(): Long? =
        DateTimeUtils.toDate(start.toInstant()).time

    fun endInMillis() =
        end?.toInstant()?.let { DateTimeUtils.toDate(it).time }
}
