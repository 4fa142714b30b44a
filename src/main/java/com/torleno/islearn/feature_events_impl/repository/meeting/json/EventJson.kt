/*
 * Gson models for the events API replies: single events and event lists, the catalog of open
 * meetings with its categories, enrolment states and the numbered results of catalog actions.
 * Almost every field is nullable or defaulted, so a partly filled object still parses, and
 * hasUpdates tells a full event from an id-only stub. SerializedName on each enum constant ties
 * the wire string to the constant.
 */
package com.torleno.islearn.feature_events_impl.repository.meeting.json

import com.google.gson.annotations.SerializedName

/**
 * A meeting or webinar of the older events API. An event that did not change since the
 * timestamp asked for comes with its id alone.
 */
data class EventJson(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: String? = null,
    @SerializedName("attended") val attended: Boolean? = null,
    @SerializedName("start") val start: String? = null,
    @SerializedName("duration") val duration: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("organizerId") val organizerId: String? = null,
    @SerializedName("organizerName") val organizerName: String? = null,
    @SerializedName("organizerAvatarUrl") val organizerAvatarUrl: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("coachName") val coachName: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("participationConfirmed") val participationConfirmed: Boolean? = null,
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String? = null,
    @SerializedName("coverImageUrl") val coverImageUrl: String? = null,
    @SerializedName("capacity") val capacity: CapacityJson? = null,
    @SerializedName("enrollment") val enrollment: EnrollmentJson? = null,
    @SerializedName("awardsCertificateOnCompletion") val awardsCertificateOnCompletion: Boolean? = null,
) {
    /**
     * Only title is tested. For example, {"id":"7"} gives false, while {"id":"7","title":"Intro"}
     * gives true, whatever the other fields hold.
     */
    fun hasUpdates(): Boolean = title != null
}

/**
 * Free and total seats of an event. Both are nullable, so a count the server leaves out stays null
 * rather than becoming 0.
 */
class CapacityJson(
    @SerializedName("available") val available: Int?,
    @SerializedName("total") val total: Int?,
)

/**
 * One reply of getEvents: the events changed since the timestamp that was asked for, and the
 * server's timestamp for this reply.
 */
class EventsListJson(
    @SerializedName("events") val events: List<EventJson>,
    @SerializedName("timestamp") val timeStamp: String,
)

/**
 * The catalog's meetings and webinars (catalog/meetings/{timestamp}) with their categories.
 */
class OpenMeetingListJson(
    @SerializedName("meetings") val meetings: List<OpenMeetingJson>?,
    @SerializedName("categories") val categories: List<CategoryJson>?,
    @SerializedName("timestamp") val timestamp: String?,
    @SerializedName("errorCode") val errorCode: ErrorCodeJson,
)

/**
 * The catalog counterpart of EventJson, with different wire names. It uses startTime for start,
 * instructorName for coachName, isParticipationConfirmed for participationConfirmed and
 * coverImageUri for coverImageUrl, so the two classes cannot share one parser mapping.
 */
class OpenMeetingJson(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("attended") val attended: Boolean?,
    @SerializedName("startTime") val startTime: String?,
    @SerializedName("duration") val duration: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("organizerId") val organizerId: String?,
    @SerializedName("organizerName") val organizerName: String?,
    @SerializedName("organizerAvatarUrl") val organizerAvatarUrl: String?,
    @SerializedName("location") val location: String?,
    @SerializedName("instructorName") val instructorName: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("isParticipationConfirmed") val isParticipationConfirmed: Boolean?,
    @SerializedName("categoryId") val categoryId: String?,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String?,
    @SerializedName("coverImageUri") val coverImageUri: String?,
    @SerializedName("capacity") val capacity: CapacityJson?,
    @SerializedName("enrollment") val enrollment: EnrollmentJson?,
    @SerializedName("awardsCertificateOnCompletion") val awardsCertificateOnCompletion: Boolean?,
)

/**
 * The id is the category's key and is declared non-null. The name may be missing.
 */
class CategoryJson(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
)

/**
 * The user's standing on a catalog event's enrolment. The lower-case wire strings map to the
 * constants through SerializedName.
 */
enum class EnrollmentStatusJson {
    @SerializedName("not_enrolled") NOT_ENROLLED,
    @SerializedName("requested") REQUESTED,
    @SerializedName("enrolled") ENROLLED,
    @SerializedName("declined") DECLINED,
}

/**
 * The portal's answer to a catalog action: 0 on success, else why it was refused.
 */
enum class ErrorCodeJson {
    /**
     * Gson matches an enum by its text, so a JSON 3 and a JSON "3" both read as
     * CANNOT_SELF_UNENROLL.
     */
    @SerializedName("0") SUCCESS,
    @SerializedName("1") CATALOG_DISABLED,
    @SerializedName("2") CANNOT_SELF_ENROLL,
    @SerializedName("3") CANNOT_SELF_UNENROLL,
    @SerializedName("4") MEETING_NOT_FOUND,
    @SerializedName("5") CAPACITY_EXCEEDED,
}

/**
 * The reply to enrolling in an open meeting. Only its result code is read, and SUCCESS means the
 * request went through.
 */
class EnrollResultJson(@SerializedName("errorCode") val errorCode: ErrorCodeJson)

class UnenrollResultJson(@SerializedName("errorCode") val errorCode: ErrorCodeJson)
