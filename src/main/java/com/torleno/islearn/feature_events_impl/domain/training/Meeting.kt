/*
 * Holds a meeting's optional start, end and location, its status, and whether it can be joined.
 */
package com.torleno.islearn.feature_events_impl.domain.training

import org.threeten.bp.ZonedDateTime

data class Meeting(
    val id: MeetingId,
    val startDate: ZonedDateTime?,
    val endDate: ZonedDateTime?,
    val location: String?,
    val status: Status,
    val canJoin: Boolean
) {

    enum class Status {
        CREATED, RUNNING, ENDED
    }

}
