/*
 * Converts training data between three layers: network JSON objects become database entities,
 * database entities become domain models, and API errors become repository errors. Session and
 * enrollment JSON go through the asDbEntity functions into storage. Stored trainings are later
 * read back through asTraining, the two summary builders or asCatalogTrainings. Those all share
 * asSession, asTrainingEnrollment and asTrainingType, so a change there affects every read path.
 * Date strings are kept as text in the entities and parsed into ZonedDateTime only when domain
 * models are built.
 */
package com.torleno.islearn.feature_events_impl.repository.training

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torleno.islearn.coreobjectbox.db.trainings.DbAttendanceResult
import com.torleno.islearn.coreobjectbox.db.trainings.DbConfirmation
import com.torleno.islearn.coreobjectbox.db.trainings.DbRequestStatus
import com.torleno.islearn.coreobjectbox.db.trainings.DbSession
import com.torleno.islearn.coreobjectbox.db.trainings.DbSessionMeeting
import com.torleno.islearn.coreobjectbox.db.trainings.DbSessionMeetingStatus
import com.torleno.islearn.coreobjectbox.db.trainings.DbTraining
import com.torleno.islearn.coreobjectbox.db.trainings.DbTrainingEnrollment
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_events_api.TrainingCategory
import com.torleno.islearn.feature_events_api.organizer.Organizer
import com.torleno.islearn.feature_events_api.organizer.OrganizerId
import com.torleno.islearn.feature_events_api.types.TrainingType
import com.torleno.islearn.feature_events_api.types.TrainingTypeEntity
import com.torleno.islearn.feature_events_api.types.TrainingTypeId
import com.torleno.islearn.feature_events_impl.domain.catalog.training.CatalogTraining
import com.torleno.islearn.feature_events_impl.domain.enrollment.EnrollmentId
import com.torleno.islearn.feature_events_impl.domain.enrollment.TrainingEnrollment
import com.torleno.islearn.feature_events_impl.domain.session.Session
import com.torleno.islearn.feature_events_impl.domain.session.SessionId
import com.torleno.islearn.feature_events_impl.domain.training.Meeting
import com.torleno.islearn.feature_events_impl.domain.training.MeetingId
import com.torleno.islearn.feature_events_impl.domain.training.Training
import com.torleno.islearn.feature_events_impl.domain.training.TrainingId
import com.torleno.islearn.feature_events_impl.domain.training.TrainingRepoError
import com.torleno.islearn.feature_events_impl.domain.training.TrainingWithEnrolledSessionSummary
import com.torleno.islearn.feature_events_impl.domain.training.TrainingWithoutEnrolledSessionSummary
import com.torleno.islearn.feature_events_impl.repository.training.json.SessionCapacityJson
import com.torleno.islearn.feature_events_impl.repository.training.json.SessionInstructorJson
import com.torleno.islearn.feature_events_impl.repository.training.json.SessionJson
import com.torleno.islearn.feature_events_impl.repository.training.json.SessionMeetingJson
import com.torleno.islearn.feature_events_impl.repository.training.json.TrainingEnrollmentJson

import java.lang.reflect.Type

import org.threeten.bp.ZonedDateTime

/**
 * Only the instructor's name is stored. When capacity is absent, both capacity columns stay null,
 * and asSession later reads that as a session with no capacity.
 */
fun SessionJson.asDbEntity() =
    DbSession(
        serverId = id,
        title = title,
        instructor = instructor?.name,
        confirmation = confirmation.asDbEntity(),
        requestStatus = requestStatus.asDbEntity(),
        capacityAvailable = capacity?.available,
        capacityTotal = capacity?.total,
        attendanceResult = result.asDbEntity(),
        selfUnenrollPossibleDate = selfUnenrollPossibleDate,
    ).apply {
        // A missing meetings list gives no meetings. Meetings whose status text is not recognised
        // return null and are dropped by mapNotNull, so the stored session can have fewer meetings
        // than the JSON.
        meetings.addAll(this@asDbEntity.meetings?.mapNotNull { it.asDbEntity() } ?: listOf())
    }

/**
 * A missing confirmation is stored as NOT_CONFIRMED, so null and an explicit NOT_CONFIRMED cannot
 * be told apart after saving.
 */
private fun SessionJson.Confirmation?.asDbEntity() = when (this) {
    null, SessionJson.Confirmation.NOT_CONFIRMED -> DbConfirmation.NOT_CONFIRMED
    SessionJson.Confirmation.CONFIRMED -> DbConfirmation.CONFIRMED
    SessionJson.Confirmation.DECLINED -> DbConfirmation.DECLINED
}

/**
 * A null request status collapses into NOT_REQUESTED, in the same way as confirmation.
 */
private fun SessionJson.RequestStatus?.asDbEntity() = when (this) {
    null, SessionJson.RequestStatus.NOT_REQUESTED -> DbRequestStatus.NOT_REQUESTED
    SessionJson.RequestStatus.REQUESTED -> DbRequestStatus.REQUESTED
    SessionJson.RequestStatus.APPROVED -> DbRequestStatus.APPROVED
    SessionJson.RequestStatus.REJECTED -> DbRequestStatus.REJECTED
}

/**
 * A null result is stored as NO_RESULT.
 */
private fun SessionJson.Result?.asDbEntity() = when (this) {
    null, SessionJson.Result.NO_RESULT -> DbAttendanceResult.NO_RESULT
    SessionJson.Result.ATTENDED -> DbAttendanceResult.ATTENDED
    SessionJson.Result.NOT_ATTENDED -> DbAttendanceResult.NOT_ATTENDED
}

/**
 * Returns null for any status other than the three constants at the bottom of the file. The match
 * is exact and case-sensitive, so "Running" would drop the meeting.
 */
private fun SessionMeetingJson.asDbEntity(): DbSessionMeeting? {
    val statusType = when (status) {
        CREATED_STATUS -> DbSessionMeetingStatus.CREATED
        ENDED_STATUS -> DbSessionMeetingStatus.ENDED
        RUNNING_STATUS -> DbSessionMeetingStatus.RUNNING
        else -> return null
    }

    // A missing location is stored as an empty string, which asMeeting passes through unchanged.
    return DbSessionMeeting(
        serverId = id,
        startDate = start,
        endDate = end,
        location = location ?: "",
        status = statusType,
        canJoin = canJoin,
    )
}

/**
 * Copies the fields one to one. The date fields stay as strings until asTrainingEnrollment parses
 * them.
 */
fun TrainingEnrollmentJson.asDbEntity() =
    DbTrainingEnrollment(
        serverId = id,
        courseId = courseId,
        trainingId = trainingId,
        sessionId = sessionId,
        canChangeSession = canChangeSession,
        canUnenroll = canUnenroll,
        parentCourseTitle = parentCourseTitle,
        locked = locked,
        createdAt = createdAt,
        parentCourseDueDate = parentCourseDueDate,
    )

/**
 * Builds the summary for a training the user is enrolled in. The caller must already have
 * converted the session and must supply the enrollment id. A null type entity leaves the type
 * null.
 */
fun DbTraining.asTrainingWithSessionSummary(
    entity: TrainingTypeEntity?,
    enrolledSession: Session,
    trainingEnrollmentId: EnrollmentId,
) =
    TrainingWithEnrolledSessionSummary(
        trainingId = TrainingId(serverId),
        enrollmentId = trainingEnrollmentId,
        title = title,
        description = description,
        thumbnailUrl = thumbnailUrl,
        type = entity?.asTrainingType(),
        isRecommended = isRecommended,
        enrolledSession = enrolledSession,
    )

/**
 * Builds the summary for a training that has an enrollment but no chosen session. The enrollment
 * is converted here with asTrainingEnrollment, and nextStartDate is passed in already computed.
 */
fun DbTraining.asTrainingWithoutSessionSummary(
    entity: TrainingTypeEntity?,
    nextStartDate: ZonedDateTime?,
    trainingEnrollment: DbTrainingEnrollment,
) =
    TrainingWithoutEnrolledSessionSummary(
        trainingId = TrainingId(serverId),
        title = title,
        description = description,
        thumbnailUrl = thumbnailUrl,
        type = entity?.asTrainingType(),
        nextStartDate = nextStartDate,
        enrollment = trainingEnrollment.asTrainingEnrollment(),
    )

/**
 * Translations are parsed again on every call. A malformed JSON string gives an empty translations
 * map instead of an error.
 */
fun TrainingTypeEntity.asTrainingType(): TrainingType =
    TrainingType(id = typeId).apply {
        translations = parseTranslationsJson(this@asTrainingType.translationsJson)
    }

/**
 * Any parse exception is printed and replaced by an empty map, so callers never see a failure from
 * bad translation JSON.
 */
private fun parseTranslationsJson(translationsJson: String): Map<String, String> {
    val type: Type = object : TypeToken<Map<String?, String?>?>() {}.type

    return try {
        Gson().fromJson(translationsJson, type)
    } catch (e: Exception) {
        e.printStackTrace()
        emptyMap()
    }
}

fun DbSession.asSession(): Session {
    // Sorting descending and then reversing gives ascending start order. For example, starts at
    // 10:00, 09:00 and 11:00 become 11, 10, 09 and then 09, 10, 11, so the earliest meeting comes
    // first.
    val meetings = meetings.map { it.asMeeting() }.sortedByDescending { it.startDate }.reversed()
    // Capacity exists only when a total is stored. A missing available count becomes 0, so a total
    // of 20 with no available value gives Capacity(0, 20).
    val capacity =
        capacityTotal?.let { Session.Capacity(capacityAvailable ?: 0, it) }
    val confirmation = when (confirmation) {
        DbConfirmation.NOT_CONFIRMED -> Session.Confirmation.NOT_CONFIRMED
        DbConfirmation.CONFIRMED -> Session.Confirmation.CONFIRMED
        DbConfirmation.DECLINED -> Session.Confirmation.DECLINED
    }
    val result = when (attendanceResult) {
        DbAttendanceResult.NO_RESULT -> Session.Result.NO_RESULT
        DbAttendanceResult.ATTENDED -> Session.Result.ATTENDED
        DbAttendanceResult.NOT_ATTENDED -> Session.Result.NOT_ATTENDED
    }
    val requestStatus = when (requestStatus) {
        DbRequestStatus.NOT_REQUESTED -> Session.RequestStatus.NOT_REQUESTED
        DbRequestStatus.REQUESTED -> Session.RequestStatus.REQUESTED
        DbRequestStatus.APPROVED -> Session.RequestStatus.APPROVED
        DbRequestStatus.REJECTED -> Session.RequestStatus.REJECTED
    }
    // Ended when every meeting has ended, not started while every meeting is still created, otherwise running
    val status = if (meetings.all { it.status == Meeting.Status.ENDED }) {
        Session.Status.ENDED
    } else if (meetings.all { it.status == Meeting.Status.CREATED }) {
        Session.Status.CREATED
    } else {
        Session.Status.RUNNING
    }

    return Session(
        id = SessionId(serverId),
        instructor = instructor,
        capacity = capacity,
        confirmation = confirmation,
        result = result,
        meetings = meetings,
        status = status,
        title = title,
        requestStatus = requestStatus,
        selfUnenrollPossibleDate = selfUnenrollPossibleDate?.let { ZonedDateTimeUtils.parseZonedDateTime(it) }
    )
}

/**
 * Both dates are parsed on every conversion, and the stored location and canJoin flag are passed
 * through as they are.
 */
private fun DbSessionMeeting.asMeeting() =
    Meeting(
        id = MeetingId(serverId),
        startDate = ZonedDateTimeUtils.parseZonedDateTime(startDate),
        endDate = ZonedDateTimeUtils.parseZonedDateTime(endDate),
        location = location,
        status = when (status) {
            DbSessionMeetingStatus.CREATED -> Meeting.Status.CREATED
            DbSessionMeetingStatus.RUNNING -> Meeting.Status.RUNNING
            DbSessionMeetingStatus.ENDED -> Meeting.Status.ENDED
        },
        canJoin = canJoin,
    )

/**
 * Builds the full training. When enrollmentId is given, its enrollment is picked from the
 * training's enrollments, and that enrollment's session becomes the enrolled session.
 */
fun DbTraining.asTraining(
    entity: TrainingTypeEntity?,
    enrollmentId: EnrollmentId?,
): Training {
    val enrollment = enrollments.firstOrNull { it.serverId == enrollmentId?.value }
    // The session lookup runs only when an enrollmentId is given. Without one, enrolledSession is
    // always null.
    val enrolledSession = enrollmentId?.let {
        sessions.firstOrNull { it.serverId == enrollment?.sessionId }?.asSession()
    }
    return Training(
        id = TrainingId(serverId),
        title = title,
        description = description,
        type = entity?.asTrainingType(),
        lastAttendance = lastAttendanceDate?.let { ZonedDateTimeUtils.parseZonedDateTime(it) },
        organizer = organizerId?.let {
            // An organizer is built only when an organizer id is stored. A missing name becomes an
            // empty string, while the avatar URL may stay null.
            Organizer(
                id = OrganizerId(it),
                name = organizerName ?: "",
                avatarUrl = organizerAvatarUrl
            )
        },
        awardsCertificate = awardsCertificate,
        byRequest = byRequest,
        coverImageUrl = coverImageUrl,
        enrolledSession = enrolledSession,
        availableSessions = sessions.filter { it.serverId != enrolledSession?.id?.value }
            .map { it.asSession() },
        enrollments = enrollments.map { it.asTrainingEnrollment() },
        currentEnrollment = enrollment?.asTrainingEnrollment(),
    )
}

/**
 * Each optional date string is parsed only when present. A null sessionId means the enrollment has
 * no session chosen.
 */
fun DbTrainingEnrollment.asTrainingEnrollment() =
    TrainingEnrollment(
        enrollmentId = EnrollmentId(serverId),
        trainingId = TrainingId(trainingId),
        sessionId = sessionId?.let { SessionId(it) },
        canChangeSession = canChangeSession,
        canUnEnroll = canUnenroll,
        parentCourseId = courseId,
        parentCourseTitle = parentCourseTitle,
        locked = locked,
        createdAt = createdAt?.let { ZonedDateTimeUtils.parseZonedDateTime(it) },
        parentCourseDueDate = parentCourseDueDate?.let { ZonedDateTimeUtils.parseZonedDateTime(it) },
    )

/**
 * Converts each stored training into a catalog entry, in list order. A type id that is missing
 * from the map, or mapped to null, leaves the entry without a type.
 */
fun List<DbTraining>.asCatalogTrainings(
    categories: List<TrainingCategory>,
    types: Map<TrainingTypeId, TrainingTypeEntity?>,
): List<CatalogTraining> =
    map { training ->
        CatalogTraining(
            id = TrainingId(training.serverId),
            title = training.title,
            categories = categories.filter { category ->
                training.categoryIds.let { categoryIds ->
                    categoryIds?.contains(category.id.value) == true || category.id.value == training.categoryId
                }
            },
            thumbnailUrl = training.thumbnailUrl,
            description = training.description,
            type = types[TrainingTypeId(training.typeId)]?.asTrainingType(),
            sessions = training.sessions.map { it.asSession() },
            enrollments = training.enrollments.map { it.asTrainingEnrollment() },
            catalogOrderNumber = training.catalogOrderNumber,
        )
    }

/**
 * Unknown and ExceptionOccurred both become TrainingRepoError.Unknown. A server error keeps its
 * specific cause through the FeatureErrorCode mapping below.
 */
fun ApiError.asRepoError() = when (this) {
    ApiError.Unknown, is ApiError.ExceptionOccurred -> TrainingRepoError.Unknown
    is ApiError.ServerError -> TrainingRepoError.FeatureError(code.asRepoError())
    is ApiError.NoConnection -> TrainingRepoError.NoConnection
    is ApiError.ServerDomainError -> TrainingRepoError.NoConnectionToServer
}

/**
 * Each feature error code maps to the enum constant of the same name. A code added to
 * ApiError.FeatureErrorCode needs a branch here, or this when no longer compiles.
 */
private fun ApiError.FeatureErrorCode.asRepoError() = when (this) {
    ApiError.FeatureErrorCode.SESSION_NOT_FOUND -> TrainingRepoError.FeatureErrorType.SESSION_NOT_FOUND
    ApiError.FeatureErrorCode.MEETING_NOT_FOUND -> TrainingRepoError.FeatureErrorType.MEETING_NOT_FOUND
    ApiError.FeatureErrorCode.TRAINING_NOT_FOUND -> TrainingRepoError.FeatureErrorType.TRAINING_NOT_FOUND
    ApiError.FeatureErrorCode.CAPACITY_EXCEEDED -> TrainingRepoError.FeatureErrorType.CAPACITY_EXCEEDED
    ApiError.FeatureErrorCode.CANNOT_SELF_ENROLL -> TrainingRepoError.FeatureErrorType.CANNOT_SELF_ENROLL
    ApiError.FeatureErrorCode.CANNOT_SELF_UNENROLL -> TrainingRepoError.FeatureErrorType.CANNOT_SELF_UNENROLL
    ApiError.FeatureErrorCode.CATALOG_DISABLED -> TrainingRepoError.FeatureErrorType.CATALOG_DISABLED
}

/**
 * These must match the server's meeting status text exactly, because SessionMeetingJson.asDbEntity
 * drops any meeting whose status differs.
 */
private const val CREATED_STATUS = "created"
private const val RUNNING_STATUS = "running"
private const val ENDED_STATUS = "ended"
