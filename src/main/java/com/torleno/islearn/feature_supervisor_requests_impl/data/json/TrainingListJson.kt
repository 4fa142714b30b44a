/*
 * Gson models for the trainings that can be requested and their sessions, with mappers into domain
 * Training, Session and Meeting objects. trainingList is a getter rather than a stored value, so
 * it converts the whole list again on every read. Each session maps its own meetings and capacity.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.data.json

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Capacity
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Meeting
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Session
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.SessionId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Training

/**
 * The trainings that can be requested (catalog/trainings/0), with their sessions.
 */
data class TrainingListJson(
    @SerializedName("errorCode")
    val errorCode: Int,
    @SerializedName("trainings")
    val trainings: List<TrainingJson>,
) {
    internal val trainingList: List<Training> get() = trainings.map { it.asTraining() }
}

data class SessionJson(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("meetings")
    val meetings: List<MeetingJson>?,
    @SerializedName("capacity")
    val capacity: Int?,
    @SerializedName("available_places")
    val availablePlaces: Int?,
) {
    internal fun asSession() = Session(
        id = SessionId(id),
        title = title,
        meetings = meetings.orEmpty().map {
            // A null meetings list becomes an empty list, and each meeting date is parsed only
            // when present.
            Meeting(it.startDate?.let(ZonedDateTimeUtils::parseZonedDateTime), it.endDate?.let(ZonedDateTimeUtils::parseZonedDateTime))
        },
        capacity = capacity?.let { Capacity(it, availablePlaces ?: it) },
    )
}

data class MeetingJson(
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("end_date")
    val endDate: String?,
)
