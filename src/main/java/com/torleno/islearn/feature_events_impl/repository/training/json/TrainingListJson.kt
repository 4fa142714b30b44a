/*
 * Gson models for the trainings API: the enrolled and catalog list replies, trainings with their
 * sessions and meetings, enrolments, categories, types and the small action replies. Trainings and
 * enrolments come as separate lists linked by trainingId, and an enrolment points at its session
 * by sessionId. The list fields are nullable, and TrainingsRepository reads them with orEmpty.
 * Session states arrive as lower-case strings that SerializedName maps to enum constants.
 */
package com.torleno.islearn.feature_events_impl.repository.training.json

import com.google.gson.annotations.SerializedName

/**
 * The user's trainings changed since a timestamp (trainings/{timestamp}), or one training
 * (trainings/0 with training_id). A training that did not change comes with its id alone.
 */
class TrainingListJson(
    @SerializedName("trainings") val trainings: List<TrainingJson>?,
    @SerializedName("enrollments") val enrollments: List<TrainingEnrollmentJson>?,
    @SerializedName("types") val types: List<TrainingTypeJson>?,
    @SerializedName("timestamp") val timestamp: String?,
    @SerializedName("errorCode") val errorCode: Int,
)

/**
 * The trainings catalog (catalog/trainings/{timestamp}), with its categories.
 */
class CatalogTrainingListJson(
    @SerializedName("trainings") val trainings: List<TrainingJson>?,
    @SerializedName("enrollments") val enrollments: List<TrainingEnrollmentJson>?,
    @SerializedName("types") val types: List<TrainingTypeJson>?,
    @SerializedName("categories") val categories: List<TrainingCategoryJson>?,
    @SerializedName("timestamp") val timestamp: String?,
    @SerializedName("errorCode") val errorCode: Int,
)

/**
 * Sessions are nested in the training, while enrolments are not: they sit in the reply's top-level
 * list. The typeId names one of the reply's TrainingTypeJson entries.
 */
class TrainingJson(
    @SerializedName("id") val id: String,
    @SerializedName("typeId") val typeId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("categoryId") val categoryId: String?,
    @SerializedName("categoryIds") val categoryIds: List<String>?,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String?,
    @SerializedName("coverImageUrl") val coverImageUrl: String?,
    @SerializedName("awardsCertificate") val awardsCertificate: Boolean?,
    @SerializedName("by_request") val byRequest: Boolean?,
    @SerializedName("lastAttendanceDate") val lastAttendanceDate: String?,
    @SerializedName("organizer") val organizer: OrganizerJson?,
    @SerializedName("isRecommended") val isRecommended: Boolean?,
    @SerializedName("sessions") val sessions: List<SessionJson>?,
) {
    /**
     * False for a training that came with its id alone: it did not change.
     */
    fun hasUpdates(): Boolean = title != null

    // The organiser nested in a training. Every field may be missing.
    class OrganizerJson(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("avatarUrl") val avatarUrl: String?,
    )
}

/**
 * A null sessionId means no session has been chosen yet. TrainingsRepository lists such an
 * enrolment under withoutSession, with the earliest future session start.
 */
class TrainingEnrollmentJson(
    @SerializedName("id") val id: String,
    @SerializedName("courseId") val courseId: Long?,
    @SerializedName("trainingId") val trainingId: String,
    @SerializedName("sessionId") val sessionId: String?,
    @SerializedName("canChangeSession") val canChangeSession: Boolean,
    @SerializedName("canUnenroll") val canUnenroll: Boolean,
    @SerializedName("parentCourseTitle") val parentCourseTitle: String?,
    @SerializedName("locked") val locked: Boolean?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("parentCourseDueDate") val parentCourseDueDate: String?,
)

/**
 * On the wire, capacity is the total number of places, while available_places is read into its own
 * field. The capacity getter joins the two.
 */
class SessionJson(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("instructor") val instructor: SessionInstructorJson?,
    @SerializedName("confirmation") val confirmation: Confirmation?,
    @SerializedName("requestStatus") val requestStatus: RequestStatus?,
    @SerializedName("capacity") val capacityTotal: Int?,
    @SerializedName("available_places") val availablePlaces: Int?,
    @SerializedName("result") val result: Result?,
    @SerializedName("selfUnenrollPossibleDate") val selfUnenrollPossibleDate: String?,
    @SerializedName("meetings") val meetings: List<SessionMeetingJson>?,
) {
    /**
     * Null when no total was sent, even if available_places was. For example, capacity 20 with
     * available_places 5 gives 5 of 20, and capacity 20 alone gives available null of 20.
     */
    val capacity: SessionCapacityJson? get() = capacityTotal?.let { SessionCapacityJson(availablePlaces, it) }

    /**
     * This enum and the two after it map the portal's lower-case status strings. A string that
     * matches no constant reads as null through Gson.
     */
    enum class Confirmation {
        @SerializedName("not_confirmed") NOT_CONFIRMED,
        @SerializedName("confirmed") CONFIRMED,
        @SerializedName("declined") DECLINED,
    }

    enum class RequestStatus {
        @SerializedName("not_requested") NOT_REQUESTED,
        @SerializedName("requested") REQUESTED,
        @SerializedName("approved") APPROVED,
        @SerializedName("rejected") REJECTED,
    }

    enum class Result {
        @SerializedName("no_result") NO_RESULT,
        @SerializedName("attended") ATTENDED,
        @SerializedName("not_attended") NOT_ATTENDED,
    }
}

class SessionInstructorJson(@SerializedName("name") val name: String?)

/**
 * Free places and all places of a session; the portal gives them as the session's "capacity" and
 * "available_places", as the supervisor's requests read them too.
 */
class SessionCapacityJson(val available: Int?, val total: Int)

/**
 * One meeting of a session: ISO-8601 start and end, and "created", "running" or "ended".
 */
class SessionMeetingJson(
    @SerializedName("id") val id: String,
    @SerializedName("start_date") val start: String,
    @SerializedName("end_date") val end: String,
    @SerializedName("location") val location: String?,
    @SerializedName("status") val status: String,
    @SerializedName("canJoin") val canJoin: Boolean,
)

/**
 * A catalog category. Once stored, TrainingsRepository turns it into a TrainingCategory by its
 * server id and name.
 */
class TrainingCategoryJson(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
)

/**
 * A training's typeId refers to one of these by id. TrainingsRepository looks each distinct type
 * up once.
 */
class TrainingTypeJson(
    @SerializedName("id") val id: String,
    @SerializedName("translations") val translations: Map<String, String>?,
)

/**
 * The reply of an enrolment action: 0 on success, else the reason it was refused.
 */
class ResultJson(@SerializedName("errorCode") val errorCode: Int)

/**
 * The reply to a join request. The wire name url lands in webinarLink, and errorCode sits beside
 * it.
 */
class WebinarLinkJson(
    @SerializedName("url") val webinarLink: String,
    @SerializedName("errorCode") val errorCode: Int,
)
