/*
 * Builds fixed sample Event values: two webinar variants and one meeting. It also provides a
 * helper that turns epoch seconds into a UTC date-time and a function returning a fixed avatar URL
 * string. Every call creates a new instance, so callers can change their copy without touching
 * other calls' results. The start values pass through zonedDateTimeFromTimestamp, so they are all
 * UTC and comparable to each other.
 */
package com.torleno.islearn.feature_events_impl.repository.mocks

import com.torleno.islearn.feature_events_api.EventId
import com.torleno.islearn.feature_events_api.organizer.Organizer
import com.torleno.islearn.feature_events_api.organizer.OrganizerId
import com.torleno.islearn.feature_events_impl.domain.AttendedState
import com.torleno.islearn.feature_events_impl.domain.Event
import com.torleno.islearn.feature_events_impl.domain.Location
import com.torleno.islearn.feature_events_impl.domain.ParticipationStatus
import com.torleno.islearn.feature_events_impl.domain.webinar.ProgressStatus
import com.torleno.islearn.feature_events_impl.domain.webinar.WebinarLink

import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/**
 * The argument is read as seconds, not milliseconds, with a fixed UTC offset, e.g. 60 gives one
 * minute past the epoch at offset Z.
 */
fun zonedDateTimeFromTimestamp(timestamp: Long): ZonedDateTime =
    ZonedDateTime.ofInstant(Instant.ofEpochSecond(timestamp), ZoneOffset.UTC)

/**
 * Webinar that waits for confirmation and has not started; its organizer has an empty id and empty
 * strings, and it has no category.
 */
fun webinarMock() = Event.Webinar(
    id = EventId("1"),
    title = "Деловая переписка",
    description = "Данная программа направлена на изменение отношения к жалобам Клиентов, развитие уверенного поведения при работе со «сложными» Клиентами. В ходе обучения участники научатся эффективно",
    link = WebinarLink(webinarLink = "meet.google.com"),
    organizer = Organizer(OrganizerId(""), "", "", null),
    instructorName = "Colin Farrell",
    participationStatus = ParticipationStatus.NEED_TO_CONFIRM,
    progressStatus = ProgressStatus.NOT_STARTED,
    start = zonedDateTimeFromTimestamp(timestamp = 1607608800),
    duration = 60L,
    attachments = null,
    feedback = null,
    custom_data_1 = null,
    custom_data_2 = "",
    custom_data_3 = "",
    attended = AttendedState.NOT_ATTENDED,
    rescheduled = false,
    categoryName = null
)

/**
 * Uses the same EventId and title as webinarMock but is NOT_ENROLL and IN_PROGRESS, with another
 * start and duration, so any lookup by id cannot tell the two apart.
 */
fun confirmedWebinarMock() = Event.Webinar(
    id = EventId("1"),
    title = "Деловая переписка",
    description = "Данная программа направлена на изменение отношения к жалобам Клиентов, развитие уверенного поведения при работе со «сложными» Клиентами. В ходе обучения участники научатся эффективно",
    link = WebinarLink(webinarLink = "meet.google.com"),
    organizer = Organizer(OrganizerId(""), "", "", null),
    instructorName = "Colin Farrell",
    participationStatus = ParticipationStatus.NOT_ENROLL,
    progressStatus = ProgressStatus.IN_PROGRESS,
    start = zonedDateTimeFromTimestamp(timestamp = 850204317),
    duration = 1234,
    attachments = null,
    feedback = null,
    custom_data_1 = null,
    custom_data_2 = "",
    custom_data_3 = "",
    attended = AttendedState.NOT_ATTENDED,
    rescheduled = false,
    categoryName = null
)

/**
 * Meeting variant with id "2" that carries a Location instead of a link; its start is 604800
 * seconds before confirmedWebinarMock's (850204317 − 849599517).
 */
fun meetingMock() = Event.Meeting(
    id = EventId("2"),
    title = "Индивидуальный консалтинг достижения целей",
    description = "В процессе Индивидуального Консалтинга Достижения Целей (ИКДС) находятся реперные точки и проводятся исследование, проверяется прошлый опыт, находится новый, прорабатываются 28 ступеней, необходимые",
    organizer = Organizer(OrganizerId(""), "", "", null),
    instructorName = "Colin Farrell",
    location = Location(address = "Примерград, Тестовая, 1, Переговорная"),
    start = zonedDateTimeFromTimestamp(timestamp = 849599517),
    duration = 1234,
    participationStatus = ParticipationStatus.NEED_TO_CONFIRM,
    progressStatus = ProgressStatus.NOT_STARTED,
    attachments = null,
    feedback = null,
    custom_data_1 = null,
    custom_data_2 = "",
    custom_data_3 = "",
    attended = AttendedState.NOT_ATTENDED,
    rescheduled = false,
    categoryName = null
)

/**
 * Returns the same fixed URL string on every call.
 */
fun expertAvatarMock() = "http://media.example/wp-content/uploads/2018/02/avatar-organizerName-communication.png"
