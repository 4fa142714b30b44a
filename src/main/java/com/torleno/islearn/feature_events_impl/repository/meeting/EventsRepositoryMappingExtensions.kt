/*
 * Converts event data between server JSON, stored DbEvent entities and domain models, and maps API
 * errors to repository errors. JSON enters through updateBy, which merges a payload into a
 * DbEvent. Open-meeting JSON is first reshaped by asEventJson so it can take the same path. Stored
 * events leave as Event.Meeting, Event.Webinar or catalog OpenMeeting items. Every domain
 * conversion needs both startDate and timezone on the entity; those are only set when a payload
 * carried a start value.
 */
package com.torleno.islearn.feature_events_impl.repository.meeting

import com.torleno.islearn.coreobjectbox.db.events.DbCapacity
import com.torleno.islearn.coreobjectbox.db.events.DbEnrollmentStatus
import com.torleno.islearn.coreobjectbox.db.events.DbEvent
import com.torleno.islearn.coreobjectbox.db.events.DbEventStatus
import com.torleno.islearn.coreobjectbox.db.events.DbEventType
import com.torleno.islearn.coreobjectbox.db.events.DbMeetingEnrollment
import com.torleno.islearn.coreutils.getExhaustive
import com.torleno.islearn.coreutils.time.DateUtils
import com.torleno.islearn.feature_events_api.EventId
import com.torleno.islearn.feature_events_api.EventType
import com.torleno.islearn.feature_events_api.category.CategoryId
import com.torleno.islearn.feature_events_api.filters.CatalogTrainingType
import com.torleno.islearn.feature_events_api.organizer.Organizer
import com.torleno.islearn.feature_events_api.organizer.OrganizerId
import com.torleno.islearn.feature_events_impl.domain.AttendedState
import com.torleno.islearn.feature_events_impl.domain.Event
import com.torleno.islearn.feature_events_impl.domain.ParticipationStatus
import com.torleno.islearn.feature_events_impl.domain.catalog.openMeeting.OpenMeeting
import com.torleno.islearn.feature_events_impl.domain.meeting.EventRepoError
import com.torleno.islearn.feature_events_impl.domain.webinar.ProgressStatus
import com.torleno.islearn.feature_events_impl.repository.meeting.json.EnrollmentJson
import com.torleno.islearn.feature_events_impl.repository.meeting.json.EnrollmentStatusJson
import com.torleno.islearn.feature_events_impl.repository.meeting.json.EventJson
import com.torleno.islearn.feature_events_impl.repository.meeting.json.OpenMeetingJson

/**
 * True only when uid and title are both non-null and non-blank.
 */
internal fun DbEvent.isValid(): Boolean {
    return uid.isNullOrBlank().not() && title.isNullOrBlank().not()
}

/**
 * Merges a payload into this entity as a partial update: each null JSON field leaves the stored
 * value as it is, so a sparse payload never clears data. Each failed check throws
 * IllegalStateException, which can leave the entity partly updated.
 */
internal fun DbEvent.updateBy(event: EventJson) {
    // An entity with an empty uid is new and takes the payload id; one that already has a uid only
    // accepts data for that same id.
    check(uid.isEmpty() || uid == event.id)
    check(!event.id.isNullOrBlank())
    uid = event.id
    event.attended?.let { attended = it }
    event.type?.let { type = EventsRepositoryMapping.getDbEventTypeByJsonEventType(it) }
    // Date and timezone come from the same ISO-8601 string, so they stay consistent with each
    // other.
    event.start?.let {
        startDate = DateUtils.iso8601toDate(it)
        timezone = EventsRepositoryMapping.getTimeZone(it)
    }
    event.duration?.let { duration = it }
    event.title?.let { title = it }
    // Runs after the title is applied, so a payload that sends a blank title fails here; a payload
    // with no title skips the check.
    check(event.title == null || title.isNotBlank())
    event.description?.let { description = it }
    event.organizerId?.let { organizerId = it }
    event.organizerName?.let { organizerName = it }
    event.organizerAvatarUrl?.let { organizerAvatarUrl = it }
    event.location?.let { location = it }
    // The location value is also stored as link, which is the field asDomainWebinar exposes.
    event.location?.let { link = it }
    event.coachName?.let { coachName = it }
    // A status the mapping does not recognise falls back to CREATED instead of keeping the old
    // status.
    event.status?.let { status = EventsRepositoryMapping.getDbEventStatusByJsonEventStatus(it) ?: DbEventStatus.CREATED }
    event.categoryId?.let { categoryServerId = it }
    event.thumbnailUrl?.let { thumbnailUrl = it }
    event.coverImageUrl?.let { coverImageUrl = it }
    event.capacity?.let {
        // Only written when the relation holder exists; a new DbCapacity replaces the current
        // target.
        capacity?.target = DbCapacity(available = it.available, total = it.total)
    }
    // Same rule as capacity: the relation target is replaced only when the holder is non-null.
    event.enrollment?.let { enrollment?.target = it.asDbEntity() }
    // Meetings count as confirmed when the server omits the flag; webinars keep the stored value
    when (type) {
        DbEventType.MEETING ->
            participationConfirmed = event.participationConfirmed ?: true
        DbEventType.WEBINAR ->
            event.participationConfirmed?.let { participationConfirmed = it }
    }
    event.awardsCertificateOnCompletion?.let { awardsCertificateOnCompletion = it }
}

/**
 * One-to-one mapping of the enrollment status; byRequest and canUnEnroll are copied unchanged.
 */
private fun EnrollmentJson.asDbEntity(): DbMeetingEnrollment {
    return DbMeetingEnrollment(
        byRequest = byRequest,
        status = when (status) {
            EnrollmentStatusJson.DECLINED -> DbEnrollmentStatus.DECLINED
            EnrollmentStatusJson.ENROLLED -> DbEnrollmentStatus.ENROLLED
            EnrollmentStatusJson.NOT_ENROLLED -> DbEnrollmentStatus.NOT_ENROLLED
            EnrollmentStatusJson.REQUESTED -> DbEnrollmentStatus.REQUESTED
        },
        canUnEnroll = canUnEnroll
    )
}

/**
 * Builds a meeting from the stored entity. It throws IllegalStateException when startDate or
 * timezone is missing. Capacity and enrollment become null when their relation or target is
 * absent.
 */
fun DbEvent.asDomainMeeting(): Event.Meeting {
    val dbStartDate = startDate ?: throw IllegalStateException()
    val timeZone = timezone ?: throw IllegalStateException()
    val dbEnrollment = enrollment?.target
    val dbCapacity = capacity?.target

    return Event.Meeting(
        id = uid,
        title = title,
        description = description.orEmpty(),
        organizer = Organizer(
            id = OrganizerId(organizerId),
            name = organizerName,
            avatarUrl = organizerAvatarUrl
        ),
        coachName = coachName.orEmpty(),
        location = location.orEmpty(),
        start = EventsRepositoryMapping.getZonedDateTime(dbStartDate, timeZone),
        duration = duration,
        participationStatus = toParticipationStatus(this),
        progressStatus = when (status) {
            DbEventStatus.CREATED -> ProgressStatus.NOT_STARTED
            DbEventStatus.RUNNING -> ProgressStatus.IN_PROGRESS
            DbEventStatus.ENDED -> ProgressStatus.FINISHED
            // DISABLED has no progress value of its own and is shown as not started.
            DbEventStatus.DISABLED -> ProgressStatus.NOT_STARTED
        }.getExhaustive(),
        categoryServerId = categoryServerId,
        thumbnailUrl = thumbnailUrl.orEmpty(),
        coverImageUrl = coverImageUrl.orEmpty(),
        capacity = dbCapacity?.asDomainModel(),
        enrollment = dbEnrollment?.asDomainModel(),
        awardsCertificateOnCompletion = awardsCertificateOnCompletion,
        attended = getDomainAttended(this)
    )
}

/**
 * Attendance counts only for confirmed participation. For example, confirmed with attended=false
 * gives MISSED, and confirmed with attended=null gives NOT_ATTENDED. When unconfirmed, the result
 * is NOT_ATTENDED whatever attended holds.
 */
private fun getDomainAttended(event: DbEvent): AttendedState {
    return if (event.participationConfirmed) {
        when (event.attended) {
            true -> AttendedState.ATTENDED
            false -> AttendedState.MISSED
            null -> AttendedState.NOT_ATTENDED
        }
    } else {
        AttendedState.NOT_ATTENDED
    }
}

/**
 * Derives the user-facing state from enrollment status, byRequest and the confirmation flag. For
 * example, ENROLLED but unconfirmed gives NEED_TO_CONFIRM, and DECLINED with byRequest=true gives
 * NEED_TO_REQUEST.
 */
private fun toParticipationStatus(event: DbEvent): ParticipationStatus {
    val dbEnrollment = event.enrollment?.target

    return when (dbEnrollment?.status) {
        DbEnrollmentStatus.ENROLLED -> {
            if (event.participationConfirmed) ParticipationStatus.ENROLL
            else ParticipationStatus.NEED_TO_CONFIRM
        }
        DbEnrollmentStatus.NOT_ENROLLED,
        DbEnrollmentStatus.DECLINED -> {
            // dbEnrollment is non-null here because its status matched a non-null branch.
            if (dbEnrollment.byRequest) {
                ParticipationStatus.NEED_TO_REQUEST
            } else {
                ParticipationStatus.NOT_ENROLL
            }
        }
        DbEnrollmentStatus.REQUESTED -> ParticipationStatus.WAIT_RESPONSE
        // No enrollment relation or target means the user cannot take part, so the status is
        // DISABLED.
        null -> ParticipationStatus.DISABLED
    }
}

/**
 * Same mapping as asDomainMeeting, including the IllegalStateException on a missing start or
 * timezone. It exposes link instead of location.
 */
fun DbEvent.asDomainWebinar(): Event.Webinar {
    val dbStartDate = startDate ?: throw IllegalStateException()
    val timeZone = timezone ?: throw IllegalStateException()
    val dbEnrollment = enrollment?.target
    val dbCapacity = capacity?.target

    return Event.Webinar(
        id = uid,
        title = title,
        description = description.orEmpty(),
        organizer = Organizer(
            id = OrganizerId(organizerId),
            name = organizerName,
            avatarUrl = organizerAvatarUrl
        ),
        coachName = coachName.orEmpty(),
        participationStatus = toParticipationStatus(this),
        progressStatus = when (status) {
            DbEventStatus.CREATED -> ProgressStatus.NOT_STARTED
            DbEventStatus.RUNNING -> ProgressStatus.IN_PROGRESS
            DbEventStatus.ENDED -> ProgressStatus.FINISHED
            DbEventStatus.DISABLED -> ProgressStatus.NOT_STARTED
        },
        start = EventsRepositoryMapping.getZonedDateTime(dbStartDate, timeZone),
        duration = duration,
        link = link,
        categoryServerId = categoryServerId,
        thumbnailUrl = thumbnailUrl.orEmpty(),
        coverImageUrl = coverImageUrl.orEmpty(),
        capacity = dbCapacity?.asDomainModel(),
        enrollment = dbEnrollment?.asDomainModel(),
        awardsCertificateOnCompletion = awardsCertificateOnCompletion,
        attended = getDomainAttended(this)
    )
}

private fun DbMeetingEnrollment.asDomainModel(): Event.Enrollment {
    return Event.Enrollment(
        byRequest = byRequest,
        status = when (status) {
            DbEnrollmentStatus.ENROLLED -> Event.EnrollmentStatus.ENROLLED
            DbEnrollmentStatus.NOT_ENROLLED -> Event.EnrollmentStatus.NOT_ENROLLED
            DbEnrollmentStatus.DECLINED -> Event.EnrollmentStatus.DECLINED
            DbEnrollmentStatus.REQUESTED -> Event.EnrollmentStatus.REQUESTED
        },
        canUnEnroll = canUnEnroll
    )
}

private fun DbCapacity.asDomainModel(): Event.Capacity {
    return Event.Capacity(
        available = available,
        total = total
    )
}

/**
 * Picks the domain type by the stored event type and keeps list order. A single entity without
 * start data makes the whole call throw.
 */
fun List<DbEvent>.asEvents(): List<Event> {
    return map { event ->
        when (event.type) {
            DbEventType.MEETING -> {
                event.asDomainMeeting()
            }
            DbEventType.WEBINAR -> {
                event.asDomainWebinar()
            }
        }
    }
}

/**
 * Builds catalog items. The category name is null when the event has no categoryServerId or the
 * map has no entry for it. A missing startDate or timezone throws IllegalStateException.
 */
fun List<DbEvent>.asCatalogEvents(categoryNames: Map<CategoryId, String>): List<OpenMeeting> {
    return map { event ->
        val categoryName = event.categoryServerId?.let {
            categoryNames[CategoryId(it)]
        }
        OpenMeeting(
            eventId = event.uid,
            type = event.type.asDomainModel(),
            title = event.title,
            start = EventsRepositoryMapping.getZonedDateTime(
                event.startDate ?: throw IllegalStateException(),
                event.timezone ?: throw IllegalStateException()
            ),
            categoryName = categoryName,
            coachName = event.coachName,
            thumbnailUrl = event.thumbnailUrl.orEmpty(),
            description = event.description.orEmpty()
        )
    }
}

/**
 * Several API failures collapse into coarser repository errors. Unknown and ExceptionOccurred both
 * become Unknown, and a server domain error is reported as NoConnectionToServer. A feature error
 * keeps its specific code.
 */
internal fun ApiError.asRepoError(): EventRepoError {
    return when (this) {
        is ApiError.NoConnection -> EventRepoError.NoConnection
        ApiError.Unknown,
        is ApiError.ExceptionOccurred -> EventRepoError.Unknown
        is ApiError.FeatureError -> EventRepoError.FeatureError(code.asRepoError())
        is ApiError.ServerDomainError -> EventRepoError.NoConnectionToServer
    }
}

/**
 * One-to-one mapping of feature error codes.
 */
internal fun ApiError.FeatureErrorCode.asRepoError(): EventRepoError.FeatureErrorType {
    return when (this) {
        ApiError.FeatureErrorCode.CAPACITY_EXCEEDED -> EventRepoError.FeatureErrorType.CAPACITY_EXCEEDED
        ApiError.FeatureErrorCode.CANNOT_SELF_ENROLL -> EventRepoError.FeatureErrorType.CANNOT_SELF_ENROLL
        ApiError.FeatureErrorCode.CANNOT_SELF_UNENROLL -> EventRepoError.FeatureErrorType.CANNOT_SELF_UNENROLL
        ApiError.FeatureErrorCode.MEETING_NOT_FOUND -> EventRepoError.FeatureErrorType.MEETING_NOT_FOUND
        ApiError.FeatureErrorCode.CATALOG_DISABLED -> EventRepoError.FeatureErrorType.CATALOG_DISABLED
    }
}

/**
 * Maps the stored type to the shared EventType, then wraps it as an open-meeting catalog type.
 */
fun DbEventType.asDomainModel(): CatalogTrainingType.OpenMeetingType {
    return when (this) {
        DbEventType.MEETING -> EventType.MEETING
        DbEventType.WEBINAR -> EventType.WEBINAR
    }.let(CatalogTrainingType::OpenMeetingType)
}

/**
 * Renames catalog fields to the event payload shape (startTime to start, instructorName to
 * coachName, isParticipationConfirmed to participationConfirmed, coverImageUri to coverImageUrl).
 * Catalog entries can then be stored through updateBy.
 */
fun OpenMeetingJson.asEventJson(): EventJson {
    return EventJson(
        id = id,
        type = type,
        attended = attended,
        start = startTime,
        duration = duration,
        title = title,
        description = description,
        organizerId = organizerId,
        organizerName = organizerName,
        organizerAvatarUrl = organizerAvatarUrl,
        location = location,
        coachName = instructorName,
        status = status,
        participationConfirmed = isParticipationConfirmed,
        categoryId = categoryId,
        thumbnailUrl = thumbnailUrl,
        coverImageUrl = coverImageUri,
        capacity = capacity,
        enrollment = enrollment,
        awardsCertificateOnCompletion = awardsCertificateOnCompletion
    )
}
