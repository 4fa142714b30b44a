/*
 * Describes one training session with its meetings and optional capacity.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings

import org.threeten.bp.ZonedDateTime

data class Session(
    val id: SessionId,
    val title: String,
    val meetings: List<Meeting>,
    val capacity: Capacity?
) {

    /**
     * Both dates are read from the first meeting alone, so each is null when meetings is empty.
     */
    val startDate: ZonedDateTime?
        get() = meetings.firstOrNull()?.startDate

    val endDate: ZonedDateTime?
        get() = meetings.firstOrNull()?.endDate
}
