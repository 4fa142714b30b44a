/*
 * Models an event session with its capacity, confirmation, attendance result, request and run
 * states, and its meetings, from which the upcoming meeting and its dates are derived.
 */
package com.torleno.islearn.feature_events_impl.domain.session

import com.torleno.islearn.feature_events_impl.domain.training.Meeting
import org.threeten.bp.ZonedDateTime

data class Session(
    val id: SessionId,
    val title: String?,
    val instructor: String?,
    val capacity: Capacity?,
    val confirmation: Confirmation,
    val result: Result,
    val requestStatus: RequestStatus,
    val meetings: List<Meeting>,
    val status: Status,
    val selfUnenrollPossibleDate: ZonedDateTime?
) {
    // Earliest meeting that has not ended; a missing start date counts as epoch 0.
    val nextMeeting: Meeting? by lazy {
        // Example: for an ended meeting, one starting at epoch 100 and one with no start date, the
        // undated one is chosen because 0 is less than 100.
        meetings.filter { it.status != Meeting.Status.ENDED }
            .minByOrNull { it.startDate?.toEpochSecond() ?: 0L }
    }

    /**
     * Both dates are null when every meeting has ended, or when the chosen meeting lacks that
     * date.
     */
    val nextStartDate: ZonedDateTime? get() = nextMeeting?.startDate
    val nextEndDate: ZonedDateTime? get() = nextMeeting?.endDate

    data class Capacity(
        var available: Int,
        var total: Int
    )

    enum class Confirmation {
        NOT_CONFIRMED,
        CONFIRMED,
        DECLINED
    }

    enum class Result {
        NO_RESULT,
        ATTENDED,
        NOT_ATTENDED
    }

    enum class RequestStatus {
        NOT_REQUESTED,
        REQUESTED,
        APPROVED,
        REJECTED
    }

    enum class Status {
        RUNNING,
        CREATED,
        ENDED
    }

    /**
     * A null capacity counts as unlimited; otherwise at least one seat must be available, so 0
     * available out of 20 gives false.
     */
    val hasFreePlaces get() = capacity == null || capacity.available > 0
}
