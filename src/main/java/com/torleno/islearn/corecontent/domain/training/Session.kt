/*
 * Holds a classroom session's optional start and end times, its meeting count, and separate
 * lifecycle status and attendance result.
 */
package com.torleno.islearn.corecontent.domain.training

import org.threeten.bp.ZonedDateTime

data class Session(
    val startDate: ZonedDateTime?,
    val endDate: ZonedDateTime?,
    val meetingCount: Int,
    val status: Status,
    val result: Result
) {
    enum class Status {
        CREATED,
        RUNNING,
        ENDED
    }

    enum class Result {
        NO_RESULT,
        ATTENDED,
        NOT_ATTENDED
    }
}
