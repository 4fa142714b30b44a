/*
 * Picks the state of a training session's main action button from the screen type, the session,
 * the user's enrollments and several flags. The public map sends course and enrolled screens to a
 * short check of the current enrollment and free places. The catalog screen goes through a chain
 * of private helpers. It first tests whether the user may unenroll. It then checks attendance,
 * whether any enrollments exist, whether joining goes by request, the session's request status and
 * free places. The class keeps no state; apart from its parameters, its only input is the current
 * clock, read for the unenroll deadline.
 */
package com.torleno.islearn.feature_events_impl.presentation.training.reducer.mappers

import com.torleno.islearn.feature_events_impl.domain.enrollment.TrainingEnrollment
import com.torleno.islearn.feature_events_impl.domain.session.Session
import com.torleno.islearn.feature_events_impl.presentation.training.state.SessionState
import com.torleno.islearn.feature_events_impl.presentation.training.state.TrainingState
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime
import timber.log.Timber

/**
 * Injectable with no dependencies and no fields, so one instance can serve any number of calls.
 */
class MainActionButtonMapper @Inject constructor() {

    /**
     * currentEnrollment is read only for course and enrolled screens, while enrollments, byRequest
     * and the three flags are read only for the catalog screen.
     */
    fun map(
        screenType: TrainingState.ScreenType,
        session: Session,
        currentEnrollment: TrainingEnrollment?,
        enrollments: List<TrainingEnrollment>?,
        byRequest: Boolean,
        oneTrainingAttendanceOnly: Boolean,
        hasRequestedSession: Boolean,
        hasAttendanceDate: Boolean
    ): SessionState.MainActionButtonState {
        // The when has no else branch, so a new ScreenType value stops compilation until it is
        // handled here.
        return when (screenType) {
            TrainingState.ScreenType.COURSE_TRAINING,
            TrainingState.ScreenType.ENROLLED_TRAINING -> {
                mapForTrainingScreen(session, currentEnrollment)
            }
            TrainingState.ScreenType.CATALOG_TRAINING -> {
                // The same session is passed as both thisSession and session, so the unenroll
                // checks all read one object.
                mapForCatalogTrainingScreen(
                    session,
                    session,
                    enrollments,
                    byRequest,
                    oneTrainingAttendanceOnly,
                    hasRequestedSession,
                    hasAttendanceDate
                )
            }

        }
    }

    private fun mapForTrainingScreen(
        session: Session,
        currentEnrollment: TrainingEnrollment?
    ): SessionState.MainActionButtonState {
        // With no current enrollment the button is HIDDEN whatever the free places; with one, free
        // places give CAN_CHOOSE and a full session gives CHOOSE_DISABLE.
        return if (currentEnrollment != null) {
            if (session.hasFreePlaces) {
                SessionState.MainActionButtonState.CAN_CHOOSE
            } else {
                SessionState.MainActionButtonState.CHOOSE_DISABLE
            }
        } else {
            SessionState.MainActionButtonState.HIDDEN
        }
    }

    private fun mapForCatalogTrainingScreen(
        thisSession: Session,
        session: Session,
        enrollments: List<TrainingEnrollment>?,
        byRequest: Boolean,
        oneTrainingAttendanceOnly: Boolean,
        hasRequestedSession: Boolean,
        hasAttendanceDate: Boolean
    ): SessionState.MainActionButtonState {
        // True only if some enrollment belongs to this session and allows unenrolling; a null list
        // gives false.
        var canUnEnroll = enrollments?.any {
            it.sessionId == thisSession.id && it.canUnEnroll
        } ?: false
        // Unenrolling is further limited to sessions still in CREATED status.
        canUnEnroll = (canUnEnroll && session.status == Session.Status.CREATED)
        Timber.d("CAN UNENROLL 1: $canUnEnroll")
        // The deadline applies only when a date is set: a date in the past turns canUnEnroll
        // false, while a missing date leaves it unchanged.
        session.selfUnenrollPossibleDate?.let {
            canUnEnroll = canUnEnroll && it > ZonedDateTime.now()
        }
        Timber.d("CAN UNENROLL 2: $canUnEnroll")

        return if (canUnEnroll) {
            SessionState.MainActionButtonState.CAN_UNENROLL
        } else {
            mapIfCanNotUnenrollInCatalogScreen(
                thisSession,
                enrollments,
                byRequest,
                oneTrainingAttendanceOnly,
                hasRequestedSession,
                hasAttendanceDate
            )
        }
    }

    private fun mapIfCanNotUnenrollInCatalogScreen(
        thisSession: Session,
        enrollments: List<TrainingEnrollment>?,
        byRequest: Boolean,
        oneTrainingAttendanceOnly: Boolean,
        hasRequestedSession: Boolean,
        hasAttendanceDate: Boolean
    ): SessionState.MainActionButtonState {
        // Branch order matters: with oneTrainingAttendanceOnly and an attendance date,
        // ALREADY_VISITED wins even if enrollments exist.
        return when {
            oneTrainingAttendanceOnly && hasAttendanceDate -> {
                SessionState.MainActionButtonState.ALREADY_VISITED
            }
            // A null list and an empty list both take the no-enrollment path.
            !enrollments.isNullOrEmpty() -> {
                mapIfWithEnrollments(thisSession, enrollments, byRequest, oneTrainingAttendanceOnly)
            }
            else -> {
                mapIfWithoutEnrollments(
                    thisSession,
                    byRequest,
                    oneTrainingAttendanceOnly,
                    hasRequestedSession
                )
            }
        }
    }

    private fun mapIfWithoutEnrollments(
        thisSession: Session,
        byRequest: Boolean,
        oneTrainingAttendanceOnly: Boolean,
        hasRequestedSession: Boolean
    ): SessionState.MainActionButtonState {
        // Request-based sessions go to the request helpers; otherwise free places alone choose
        // between CAN_ENROLL and ENROLL_DISABLE.
        return if (byRequest) {
            if (thisSession.hasFreePlaces) {
                mapIfWithoutEnrollmentAndHasFreePlaces(
                    thisSession.requestStatus,
                    oneTrainingAttendanceOnly,
                    hasRequestedSession
                )
            } else {
                mapIfWithoutSessionAndHasNotFreePlaces(
                    oneTrainingAttendanceOnly,
                    hasRequestedSession
                )
            }

        } else {
            if (thisSession.hasFreePlaces) {
                SessionState.MainActionButtonState.CAN_ENROLL
            } else {
                SessionState.MainActionButtonState.ENROLL_DISABLE
            }
        }
    }

    private fun mapIfWithoutEnrollmentAndHasFreePlaces(
        requestStatus: Session.RequestStatus,
        oneTrainingAttendanceOnly: Boolean,
        hasRequestedSession: Boolean
    ): SessionState.MainActionButtonState {
        // A session already REQUESTED can be revoked; otherwise an existing requested session
        // hides the button under the one-attendance rule or shows ALREADY_REQUESTED_FOR_TRAINING,
        // and with none the user may request.
        return when (requestStatus) {
            Session.RequestStatus.REQUESTED -> {
                SessionState.MainActionButtonState.CAN_REVOKE
            }
            else -> {
                if (hasRequestedSession) {
                    if (oneTrainingAttendanceOnly) {
                        SessionState.MainActionButtonState.HIDDEN
                    } else {
                        SessionState.MainActionButtonState.ALREADY_REQUESTED_FOR_TRAINING
                    }
                } else {
                    SessionState.MainActionButtonState.CAN_REQUEST
                }
            }
        }
    }

    /**
     * Request status is not read here, so a full session never yields CAN_REVOKE; without a
     * requested session the result is REQUEST_DISABLE.
     */
    private fun mapIfWithoutSessionAndHasNotFreePlaces(
        oneTrainingAttendanceOnly: Boolean,
        hasRequestedSession: Boolean
    ): SessionState.MainActionButtonState {
        return if (hasRequestedSession) {
            if (oneTrainingAttendanceOnly) {
                SessionState.MainActionButtonState.HIDDEN
            } else {
                SessionState.MainActionButtonState.ALREADY_REQUESTED_FOR_TRAINING
            }
        } else {
            SessionState.MainActionButtonState.REQUEST_DISABLE
        }
    }

    private fun mapIfWithEnrollments(
        thisSession: Session,
        enrollments: List<TrainingEnrollment>,
        byRequest: Boolean,
        oneTrainingAttendanceOnly: Boolean
    ): SessionState.MainActionButtonState {
        // Example: enrollments {session s1, no parent course} and {session s2, parent c1} with
        // thisSession s2 give hasCurrentSessionEnrollments true, trainingHasStandaloneEnrollments
        // true and currentSessionHasOnlyCourseEnrollments true.
        val hasCurrentSessionEnrollments = enrollments.any { it.sessionId == thisSession.id }
        val trainingHasStandaloneEnrollments = enrollments.any { it.parentCourseId == null }
        // True only when this session has at least one course-linked enrollment and no standalone
        // one.
        val currentSessionHasOnlyCourseEnrollments =
            (!enrollments.any { it.parentCourseId == null && it.sessionId == thisSession.id })
                    && enrollments.any { it.parentCourseId != null && it.sessionId == thisSession.id }

        // Both branches get the same three flags; only the by-request branch also reads the
        // request status.
        return if (byRequest) {
            mapIfWithEnrollmentsAndByRequest(
                thisSession.requestStatus,
                oneTrainingAttendanceOnly,
                hasCurrentSessionEnrollments,
                trainingHasStandaloneEnrollments,
                currentSessionHasOnlyCourseEnrollments
            )
        } else {
            mapIfWithEnrollmentsAndWithoutRequest(
                thisSession,
                oneTrainingAttendanceOnly,
                hasCurrentSessionEnrollments,
                trainingHasStandaloneEnrollments,
                currentSessionHasOnlyCourseEnrollments
            )
        }
    }

    private fun mapIfWithEnrollmentsAndByRequest(
        requestStatus: Session.RequestStatus,
        oneTrainingAttendanceOnly: Boolean,
        hasCurrentSessionEnrollments: Boolean,
        trainingHasStandaloneEnrollments: Boolean,
        currentSessionHasOnlyCourseEnrollments: Boolean
    ): SessionState.MainActionButtonState {
        // REQUESTED status gives CAN_REVOKE before any enrollment flag is considered.
        return when (requestStatus) {
            Session.RequestStatus.REQUESTED -> {
                SessionState.MainActionButtonState.CAN_REVOKE
            }
            else -> {
                if (hasCurrentSessionEnrollments) {
                    mapIfHasCurrentSessionEnrollmentsAndByRequest(
                        trainingHasStandaloneEnrollments,
                        currentSessionHasOnlyCourseEnrollments
                    )
                } else {
                    mapIfHasNotCurrentSessionEnrollmentsAndByRequest(
                        trainingHasStandaloneEnrollments,
                        oneTrainingAttendanceOnly
                    )
                }
            }
        }
    }

    private fun mapIfHasCurrentSessionEnrollmentsAndByRequest(
        trainingHasStandaloneEnrollments: Boolean,
        currentSessionHasOnlyCourseEnrollments: Boolean
    ): SessionState.MainActionButtonState {
        // If standalone enrollments exist and this session's are all course-linked, the button is
        // HIDDEN; a standalone enrollment in this session gives CAN_NOT_UNENROLL; with no
        // standalone enrollments at all the user may still request.
        return if (trainingHasStandaloneEnrollments) {
            if (currentSessionHasOnlyCourseEnrollments) {
                SessionState.MainActionButtonState.HIDDEN
            } else {
                SessionState.MainActionButtonState.CAN_NOT_UNENROLL
            }
        } else {
            SessionState.MainActionButtonState.CAN_REQUEST
        }
    }

    private fun mapIfHasNotCurrentSessionEnrollmentsAndByRequest(
        trainingHasStandaloneEnrollments: Boolean,
        oneTrainingAttendanceOnly: Boolean
    ): SessionState.MainActionButtonState {
        // The one-attendance rule is checked first: any standalone enrollment then hides the
        // button instead of showing ALREADY_ENROLLED_FOR_TRAINING.
        return when {
            oneTrainingAttendanceOnly -> {
                if (trainingHasStandaloneEnrollments) {
                    SessionState.MainActionButtonState.HIDDEN
                } else {
                    SessionState.MainActionButtonState.CAN_REQUEST
                }
            }
            trainingHasStandaloneEnrollments -> {
                SessionState.MainActionButtonState.ALREADY_ENROLLED_FOR_TRAINING
            }
            else -> {
                SessionState.MainActionButtonState.CAN_REQUEST
            }
        }
    }

    private fun mapIfWithEnrollmentsAndWithoutRequest(
        thisSession: Session,
        oneTrainingAttendanceOnly: Boolean,
        hasCurrentSessionEnrollments: Boolean,
        trainingHasStandaloneEnrollments: Boolean,
        currentSessionHasOnlyCourseEnrollments: Boolean
    ): SessionState.MainActionButtonState {
        // A running, confirmed session gives CAN_NOT_UNENROLL before any enrollment flag is read,
        // even when the user has no enrollment in it; the by-request path has no such check.
        return if (thisSession.status == Session.Status.RUNNING
            && thisSession.confirmation == Session.Confirmation.CONFIRMED
        ) {
            SessionState.MainActionButtonState.CAN_NOT_UNENROLL
        } else {
            // The rest matches the by-request rules, with CAN_ENROLL where those give CAN_REQUEST;
            // the example above ends here as HIDDEN.
            if (hasCurrentSessionEnrollments) {
                if (trainingHasStandaloneEnrollments) {
                    if (currentSessionHasOnlyCourseEnrollments) {
                        SessionState.MainActionButtonState.HIDDEN
                    } else {
                        SessionState.MainActionButtonState.CAN_NOT_UNENROLL
                    }
                } else {
                    SessionState.MainActionButtonState.CAN_ENROLL
                }
            } else {
                // With no enrollment in this session, a standalone enrollment elsewhere hides the
                // button under the one-attendance rule or shows ALREADY_ENROLLED_FOR_TRAINING, and
                // otherwise enrolling is offered.
                when {
                    oneTrainingAttendanceOnly -> {
                        if (trainingHasStandaloneEnrollments) {
                            SessionState.MainActionButtonState.HIDDEN
                        } else {
                            SessionState.MainActionButtonState.CAN_ENROLL
                        }
                    }
                    trainingHasStandaloneEnrollments -> {
                        SessionState.MainActionButtonState.ALREADY_ENROLLED_FOR_TRAINING
                    }
                    else -> {
                        SessionState.MainActionButtonState.CAN_ENROLL
                    }
                }
            }
        }
    }

}
