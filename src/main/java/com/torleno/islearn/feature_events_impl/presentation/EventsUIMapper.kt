/*
 * Turns event domain models into view states for the events screens: the mixed list of meetings
 * and webinars, trainings with an enrolled session, and the detail screens of a single meeting or
 * webinar. Each start time is first moved into the time zone from the injected date provider, then
 * the private helpers format it into date, time range, day, month and duration strings, while
 * capacity and coach lines come from string resources. The detail mappers and the webinar action
 * mapper run on the provider's default coroutine context. The main-action mappers choose which
 * button a detail screen shows from participation and progress status, and combineMainAction lets
 * a pending join override that choice.
 */
package com.torleno.islearn.feature_events_impl.presentation

import android.content.Context
import com.torleno.islearn.coreui.extensions.seconds2HumanReadableShort
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.domain.AttendedState
import com.torleno.islearn.feature_events_impl.domain.Event
import com.torleno.islearn.feature_events_impl.domain.ParticipationStatus
import com.torleno.islearn.feature_events_impl.domain.list.EventList
import com.torleno.islearn.feature_events_impl.domain.training.TrainingWithEnrolledSessionSummary
import com.torleno.islearn.feature_events_impl.domain.webinar.ProgressStatus
import com.torleno.islearn.feature_events_impl.presentation.list.EventListViewState
import com.torleno.islearn.feature_events_impl.presentation.meeting.MeetingMainActionViewState
import com.torleno.islearn.feature_events_impl.presentation.meeting.MeetingViewState
import com.torleno.islearn.feature_events_impl.presentation.webinar.WebinarMainActionViewState
import com.torleno.islearn.feature_events_impl.presentation.webinar.WebinarViewState
import com.torleno.islearn.feature_events_impl.ui.legacy.legacyEvents.ListEventViewState
import com.torleno.islearn.feature_events_impl.ui.list.sessionTrainings.withSession.WithEnrolledSessionTrainingItem
import com.torleno.islearn.feature_events_impl.utils.TrainingTypeUtils
import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.text.DateFormatSymbols
import java.util.Locale

/**
 * Injected by the DI graph; the Context is used only to read its resources once at construction.
 */
class EventsUIMapper @Inject constructor(
    context: Context,
    private val currentDateProvider: IThreeTenDateProvider,
    coroutineContextProvider: CoroutineContextProvider,
    private val userProvider: IUserProvider,
) {

    companion object {
        /**
         * Compared, ignoring case, with the device locale's language code in formatMonth to decide
         * whether dots are stripped from short month names.
         */
        private const val RU_LANG = "RU"
    }

    private val resources = context.resources
    /**
     * The default context from the provider, used by withContext in both detail mappers and in the
     * webinar main-action mapper.
     */
    private val coroutineContext = coroutineContextProvider.default

    /**
     * Starts as a no-op lambda, so clicks on list items before a listener is set do nothing.
     */
    private var mOnClickListener: ((Event) -> Unit)? = {}

    fun setOnEventClickListener(listener: (Event) -> Unit) {
        // List items read this field only when they are clicked, not when they are mapped, so a
        // listener set after mapList still reaches items already built.
        this.mOnClickListener = listener
    }

    /**
     * A trainings list starts collapsed; the view model keeps the user's expanded state.
     */
    fun mapList(state: EventList): EventListViewState = when (state) {
        is EventList.Events -> EventListViewState.Events(mapEvents(state.listEvent))
        is EventList.Trainings -> EventListViewState.Trainings(
            withoutSession = state.withoutSession,
            withSession = state.withSession.map { mapTraining(it) },
            isExpanded = false,
            isUseAnimation = false,
        )
    }

    /**
     * The date is empty when the session has no next start date, and formatTime gets a null
     * duration, so only the start time and zone offset follow the date. daysCount is filled only
     * for more than one meeting: 3 meetings give the plural string with 3, while 0 or 1 give an
     * empty string.
     */
    private fun mapTraining(training: TrainingWithEnrolledSessionSummary): WithEnrolledSessionTrainingItem {
        val session = training.enrolledSession
        val start = session.nextStartDate?.withZoneSameInstant(currentDateProvider.timeZone())
        val days = session.meetings.size
        return WithEnrolledSessionTrainingItem(
            trainingId = training.trainingId,
            enrollmentId = training.enrollmentId,
            title = training.title,
            description = training.description,
            date = start?.let { formatDate(it) + " " + formatTime(it, null) }.orEmpty(),
            type = TrainingTypeUtils.getTypeName(resources, training.type),
            daysCount = if (days > 1) resources.getQuantityString(com.torleno.islearn.coreres.R.plurals.session_days_count, days, days) else "",
            instructor = session.instructor,
            thumbnailUrl = training.thumbnailUrl,
            isRecommended = training.isRecommended,
        )
    }

    /**
     * The start is converted to the user's zone once, and that value feeds the date, time and
     * combined dateTime strings, so all three show the same moment. userIsOrganizer compares the
     * organizer id with the current user's uid, which may be null.
     */
    suspend fun map(meeting: Event.Meeting): MeetingViewState =
        withContext(coroutineContext) {
            val zonedDateTime: ZonedDateTime = meeting.start
                .withZoneSameInstant(currentDateProvider.timeZone())
            return@withContext MeetingViewState(
                title = meeting.title,
                date = formatDate(zonedDateTime),
                time = formatTime(zonedDateTime, meeting.duration),
                dateTime = formatDateTime(zonedDateTime, meeting.duration),
                duration = formatDuration(meeting.duration),
                status = meeting.progressStatus,
                organizer = meeting.organizer.name,
                organizerId = meeting.organizer.id.value,
                organizerAvatar = AvatarView.State(meeting.organizer.avatarUrl, meeting.organizer.name),
                description = meeting.description,
                destination = meeting.location,
                enrollment = meeting.enrollment?.let(::mapEnrollment),
                coachName = formatCoachName(meeting.coachName),
                categoryServerId = meeting.categoryServerId,
                capacity = formatMeetingCapacity(meeting),
                thumbnailUrl = meeting.thumbnailUrl,
                coverImageUrl = meeting.coverImageUrl,
                attended = mapAttended(meeting.attended),
                awardsCertificateOnCompletion = meeting.awardsCertificateOnCompletion,
                isPublicProfileEnabled = userProvider.features.isPublicProfileEnabled,
                userIsOrganizer = meeting.organizer.id.value == userProvider.user.uid?.value,
            )
        }

    /**
     * The webinar link is exposed only when mapMainAction yields CAN_JOIN, which happens only for
     * an enrolled participant while the webinar is in progress. In every other case the link is an
     * empty string. mapMainAction switches to the same context again inside this block.
     */
    suspend fun map(webinar: Event.Webinar): WebinarViewState =
        withContext(coroutineContext) {
            val zonedDateTime: ZonedDateTime = webinar.start
                .withZoneSameInstant(currentDateProvider.timeZone())
            return@withContext WebinarViewState(
                title = webinar.title,
                description = webinar.description,
                date = formatDate(zonedDateTime),
                time = formatTime(zonedDateTime, webinar.duration),
                dateTime = formatDateTime(zonedDateTime, webinar.duration),
                duration = formatDuration(webinar.duration),
                status = webinar.progressStatus,
                organizer = webinar.organizer.name,
                organizerAvatar = AvatarView.State(webinar.organizer.avatarUrl, webinar.organizer.name),
                link = webinar.link.takeIf { mapMainAction(webinar) == WebinarMainActionViewState.CAN_JOIN }.orEmpty(),
                enrollment = webinar.enrollment?.let(::mapEnrollment),
                categoryServerId = webinar.categoryServerId,
                capacity = formatWebinarCapacity(webinar),
                thumbnailUrl = webinar.thumbnailUrl,
                coverImageUrl = webinar.coverImageUrl,
                attended = mapAttended(webinar.attended),
                coachName = formatCoachName(webinar.coachName),
                awardsCertificateOnCompletion = webinar.awardsCertificateOnCompletion,
                isPublicProfileEnabled = userProvider.features.isPublicProfileEnabled,
                organizerId = webinar.organizer.id.value,
                userIsOrganizer = webinar.organizer.id.value == userProvider.user.uid?.value,
            )
        }

    /**
     * The enrollment status maps one to one. Because this `when` is an exhaustive expression with
     * no else branch, a new domain status will not compile until it gets a view-state branch here.
     */
    private fun mapEnrollment(enrollment: Event.Enrollment) = EnrollmentViewState(
        byRequest = enrollment.byRequest,
        canUnenroll = enrollment.canUnEnroll,
        status = when (enrollment.status) {
            Event.EnrollmentStatus.ENROLLED -> EnrollmentViewState.Status.ENROLLED
            Event.EnrollmentStatus.NOT_ENROLLED -> EnrollmentViewState.Status.NOT_ENROLLED
            Event.EnrollmentStatus.REQUESTED -> EnrollmentViewState.Status.REQUESTED
            Event.EnrollmentStatus.DECLINED -> EnrollmentViewState.Status.DECLINED
        }
    )

    /**
     * This is an exhaustive one-to-one mapping of the attendance state, so a new domain value also
     * needs a branch here.
     */
    private fun mapAttended(attended: AttendedState) = when (attended) {
        AttendedState.ATTENDED -> AttendedStateViewState.ATTENDED
        AttendedState.MISSED -> AttendedStateViewState.MISSED
        AttendedState.NOT_ATTENDED -> AttendedStateViewState.NOT_ATTENDED
    }

    /**
     * Chooses the main button for a webinar. Participation status decides first, and progress
     * status matters only for NEED_TO_CONFIRM and ENROLL. A finished webinar hides the button in
     * both of those cases.
     */
    suspend fun mapMainAction(webinar: Event.Webinar): WebinarMainActionViewState =
        withContext(coroutineContext) {
            when (webinar.participationStatus) {
                ParticipationStatus.DISABLED -> {
                    WebinarMainActionViewState.HIDDEN
                }

                ParticipationStatus.NEED_TO_CONFIRM -> {
                    when (webinar.progressStatus) {
                        ProgressStatus.NOT_STARTED,
                        ProgressStatus.IN_PROGRESS -> {
                            WebinarMainActionViewState.CAN_CONFIRM
                        }

                        ProgressStatus.FINISHED -> {
                            WebinarMainActionViewState.HIDDEN
                        }
                    }
                }

                ParticipationStatus.ENROLL -> {
                    when (webinar.progressStatus) {
                        ProgressStatus.NOT_STARTED -> {
                            // Only an explicit true unenrolls; a missing enrollment or a false
                            // flag hides the button before the start.
                            if (webinar.enrollment?.canUnEnroll == true) {
                                WebinarMainActionViewState.CAN_UNENROLL
                            } else {
                                WebinarMainActionViewState.HIDDEN
                            }
                        }

                        ProgressStatus.IN_PROGRESS -> {
                            WebinarMainActionViewState.CAN_JOIN
                        }

                        ProgressStatus.FINISHED -> {
                            WebinarMainActionViewState.HIDDEN
                        }
                    }
                }

                ParticipationStatus.NOT_ENROLL -> {
                    // A full webinar offers a request instead of enrollment. For example,
                    // available 0 gives CAN_REQUEST, available 4 gives CAN_ENROLL, and a missing
                    // capacity or a missing available count falls back to CAN_ENROLL.
                    webinar.capacity?.available?.let { available ->
                        if (available == 0) WebinarMainActionViewState.CAN_REQUEST else WebinarMainActionViewState.CAN_ENROLL
                    } ?: WebinarMainActionViewState.CAN_ENROLL
                }

                ParticipationStatus.NEED_TO_REQUEST -> {
                    WebinarMainActionViewState.CAN_REQUEST
                }

                ParticipationStatus.WAIT_RESPONSE -> {
                    WebinarMainActionViewState.CAN_REVOKE
                }
            }
        }

    /**
     * This follows the webinar rules with two differences. NEED_TO_CONFIRM always offers
     * confirmation whatever the progress, and ENROLL never offers joining: it shows CAN_UNENROLL
     * only before the start, and HIDDEN otherwise.
     */
    suspend fun mapMainAction(meeting: Event.Meeting): MeetingMainActionViewState {
        return when (meeting.participationStatus) {
            ParticipationStatus.DISABLED -> {
                MeetingMainActionViewState.HIDDEN
            }

            ParticipationStatus.NEED_TO_CONFIRM -> {
                MeetingMainActionViewState.CAN_CONFIRM
            }

            ParticipationStatus.WAIT_RESPONSE -> {
                MeetingMainActionViewState.CAN_REVOKE
            }

            ParticipationStatus.NEED_TO_REQUEST -> {
                MeetingMainActionViewState.CAN_REQUEST
            }

            ParticipationStatus.NOT_ENROLL -> {
                meeting.capacity?.available?.let { available ->
                    if (available == 0) MeetingMainActionViewState.CAN_REQUEST else MeetingMainActionViewState.CAN_ENROLL
                } ?: MeetingMainActionViewState.CAN_ENROLL
            }

            ParticipationStatus.ENROLL -> {
                if (meeting.enrollment?.canUnEnroll == true && meeting.progressStatus == ProgressStatus.NOT_STARTED) {
                    MeetingMainActionViewState.CAN_UNENROLL
                } else {
                    MeetingMainActionViewState.HIDDEN
                }
            }
        }
    }

    /**
     * A pending join overrides any computed action with WAIT; otherwise the action passes through
     * unchanged.
     */
    fun combineMainAction(
        isWaitJoin: Boolean,
        action: WebinarMainActionViewState,
    ): WebinarMainActionViewState {
        if (isWaitJoin) return WebinarMainActionViewState.WAIT
        return action
    }

    /**
     * The zone is read once per call, so every item in one list is formatted in the same zone.
     * Each item gets its own click lambda that captures its event.
     */
    private fun mapEvents(events: List<Event>): List<ListEventViewState> {
        val zoneId: ZoneId = currentDateProvider.timeZone()
        return events.map { event ->
            val onClickListener =
                { mOnClickListener?.invoke(event) ?: Unit }
            when (event) {
                is Event.Meeting -> {
                    val zonedDateTime = event.start
                        .withZoneSameInstant(zoneId)
                    ListEventViewState.MeetingViewState(
                        title = event.title,
                        description = event.description,
                        day = formatDay(zonedDateTime),
                        month = formatMonth(zonedDateTime),
                        time = formatTime(zonedDateTime, event.duration),
                        onClickListener = onClickListener
                    )
                }

                is Event.Webinar -> {
                    val zonedDateTime = event.start
                        .withZoneSameInstant(zoneId)
                    ListEventViewState.WebinarViewState(
                        title = event.title,
                        description = event.description,
                        day = formatDay(zonedDateTime),
                        month = formatMonth(zonedDateTime),
                        time = formatTime(zonedDateTime, event.duration),
                        onClickListener = onClickListener
                    )
                }
            }
        }
    }

    /**
     * The capacity text is shown only before the webinar starts; a missing capacity, or an
     * in-progress or finished webinar, gives null. For example, 3 available out of 10 fills the
     * pattern's "available" and "total" placeholders with "3" and "10". An exceeded capacity uses
     * the fixed string instead.
     */
    private fun formatWebinarCapacity(webinar: Event.Webinar): String? {
        val capacity = webinar.capacity ?: return null
        return when (webinar.progressStatus) {
            ProgressStatus.NOT_STARTED -> {
                if (capacity.isExceeded) {
                    resources.getString(R.string.event_capacity_exceeded)
                } else {
                    resources.expandTemplateToString(R.string.event_capaсity_pattern) {
                        replaceTo("available", "${capacity.available}")
                        replaceTo("total", "${capacity.total}")
                    }
                }
            }

            else -> return null
        }
    }

    /**
     * These are the same rules as formatWebinarCapacity, applied to a meeting.
     */
    private fun formatMeetingCapacity(meeting: Event.Meeting): String? {
        val capacity = meeting.capacity ?: return null
        return when (meeting.progressStatus) {
            ProgressStatus.NOT_STARTED -> {
                if (capacity.isExceeded) {
                    resources.getString(R.string.event_capacity_exceeded)
                } else {
                    resources.expandTemplateToString(R.string.event_capaсity_pattern) {
                        replaceTo("available", "${capacity.available}")
                        replaceTo("total", "${capacity.total}")
                    }
                }
            }

            else -> return null
        }
    }

    /**
     * The day, the month's name and the year, in the device's language.
     */
    private fun formatDate(zonedDateTime: ZonedDateTime): String {
        // The day has no leading zero here (5, not 05), unlike formatDay in the list.
        return zonedDateTime
            .format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.getDefault()))
    }

    /**
     * The end time is the start plus the duration in minutes. For example, 13:30 with 90 minutes
     * gives "13:30-15:00", followed by the start's offset. With a null duration only "13:30"
     * precedes the offset.
     */
    private fun formatTime(startDateTime: ZonedDateTime, durationInMinutes: Long?): String {
        val formatter = DateTimeFormatter.ofPattern("HH:mm") // 13:30
        val res = startDateTime.format(formatter).let { str ->
            if (durationInMinutes != null) {
                // The end keeps only its clock time. For example, 23:00 plus 120 minutes prints
                // "23:00-01:00" with no hint of the next day.
                val endDateTime = startDateTime.plusMinutes(durationInMinutes)
                str + "-" + endDateTime.format(formatter)
            } else str
        }

        val z = startDateTime.format(DateTimeFormatter.ofPattern("O")) // GMT+3 или GMT+12
        return res + " " + z
    }

    private fun formatDateTime(start: ZonedDateTime, duration: Long?): String {
        return formatDate(start) + " " + formatTime(start, duration)
    }

    private fun formatDay(date: ZonedDateTime): String {
        // The day is padded to two digits, so the 7th gives "07".
        return String.format("%02d", date.dayOfMonth)
    }

    private fun formatMonth(date: ZonedDateTime): String {
        val locale = Locale.getDefault()
        // DateFormatSymbols() takes the default locale, and its shortMonths array is zero-based
        // while month values run from 1 to 12, hence the minus one. For example, March (3) reads
        // index 2.
        val shortMonths = DateFormatSymbols().shortMonths
        return shortMonths[date.month.value - 1].uppercase(Locale.getDefault())
            .run {
                // For Russian, dots are removed from the abbreviated month name; other languages
                // keep the name as the locale gives it, upper-cased.
                if (locale.language.equals(RU_LANG, ignoreCase = true)) {
                    replace(".", "")
                } else this
            }
    }

    private fun formatDuration(durationInMinutes: Long?): String {
        // The helper takes seconds, so minutes are multiplied by 60: for example, 90 minutes
        // becomes 5400 seconds. A null duration becomes 0 seconds.
        return resources.seconds2HumanReadableShort((durationInMinutes ?: 0L) * 60)
    }

    private fun formatCoachName(coachName: String): String {
        // A blank or whitespace-only name gives an empty string rather than the prefix template
        // with an empty name.
        return if (coachName.isNotBlank()) {
            resources.expandTemplateToString(R.string.event_coach_prefix) {
                replaceTo("name", coachName)
            }
        } else ""
    }
}
