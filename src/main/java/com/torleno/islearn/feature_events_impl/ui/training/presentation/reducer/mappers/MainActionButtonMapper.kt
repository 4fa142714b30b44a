/*
 * Picks the state of a session's main action button from the screen type fixed at construction and
 * from the user's enrollments, request status and attendance flags. map branches on the screen
 * type. Course and enrolled screens need only the current enrollment and free places, while the
 * catalog path runs a chain of private helpers. That chain checks, in order, an unenrollable
 * enrollment on this session, then a recorded attendance under one-attendance rules, then whether
 * any enrollments exist, and finally splits on whether the training is by request. Each helper
 * returns a state directly.
 */
package com.torleno.islearn.feature_events_impl.ui.training.presentation.reducer.mappers

import com.torleno.islearn.feature_events_impl.domain.enrollment.TrainingEnrollment
import com.torleno.islearn.feature_events_impl.domain.session.Session
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.SessionState
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.TrainingState

/**
 * screenType is fixed per instance, so one mapper instance serves one kind of screen only.
 */
class MainActionButtonMapper(private val screenType: TrainingState.ScreenType) {

    /**
     * Only the catalog branch reads enrollments, byRequest and the three flags; the other screens
     * ignore them.
     */
    fun map(
        session: Session,
        currentEnrollment: TrainingEnrollment?,
        enrollments: List<TrainingEnrollment>?,
        byRequest: Boolean,
        oneTrainingAttendanceOnly: Boolean,
        hasRequestedSession: Boolean,
        hasAttendanceDate: Boolean
    ): SessionState.MainActionButtonState {
        // The when expression has no else, so Kotlin requires every ScreenType case to be routed
        // here.
        return when (screenType) {
            TrainingState.ScreenType.COURSE_TRAINING,
            TrainingState.ScreenType.ENROLLED_TRAINING -> mapForTrainingScreen(
                session,
                currentEnrollment
            )
            TrainingState.ScreenType.CATALOG_TRAINING -> mapForCatalogTrainingScreen(
                session,
                enrollments,
                byRequest,
                oneTrainingAttendanceOnly,
                hasRequestedSession,
                hasAttendanceDate
            )
        }
    }

    private fun mapForTrainingScreen(
        session: Session,
        currentEnrollment: TrainingEnrollment?
    ): SessionState.MainActionButtonState {
        // A missing current enrollment hides the button; otherwise free places choose between
        // CAN_CHOOSE and CHOOSE_DISABLE.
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
        session: Session,
        enrollments: List<TrainingEnrollment>?,
        byRequest: Boolean,
        oneTrainingAttendanceOnly: Boolean,
        hasRequestedSession: Boolean,
        hasAttendanceDate: Boolean
    ): SessionState.MainActionButtonState {
        // An enrollment on this very session that allows unenrolling wins over every other catalog
        // rule, even a recorded attendance.
        val canUnEnroll = enrollments
            ?.any { it.sessionId == session.id && it.canUnEnroll } ?: false
        return if (canUnEnroll) {
            SessionState.MainActionButtonState.CAN_UNENROLL
        } else {
            mapIfCanNotUnenrollInCatalogScreen(
                session,
                enrollments,
                byRequest,
                oneTrainingAttendanceOnly,
                hasRequestedSession,
                hasAttendanceDate
            )
        }
    }

    private fun mapIfCanNotUnenrollInCatalogScreen(
        session: Session,
        enrollments: List<TrainingEnrollment>?,
        byRequest: Boolean,
        oneTrainingAttendanceOnly: Boolean,
        hasRequestedSession: Boolean,
        hasAttendanceDate: Boolean
    ): SessionState.MainActionButtonState {
        // When only one attendance is allowed and a date is already recorded, the session is
        // marked visited before any enrollment is examined.
        return if (oneTrainingAttendanceOnly && hasAttendanceDate) {
            SessionState.MainActionButtonState.ALREADY_VISITED
        } else {
            // Null and empty lists both take the no-enrollment path, so mapIfWithEnrollments is
            // reached only with at least one enrollment.
            if (enrollments.isNullOrEmpty()) {
                mapIfWithoutEnrollments(
                    session,
                    byRequest,
                    oneTrainingAttendanceOnly,
                    hasRequestedSession
                )
            } else {
                mapIfWithEnrollments(
                    session,
                    enrollments,
                    byRequest,
                    oneTrainingAttendanceOnly
                )
            }
        }
    }

    private fun mapIfWithoutEnrollments(
        session: Session,
        byRequest: Boolean,
        oneTrainingAttendanceOnly: Boolean,
        hasRequestedSession: Boolean
    ): SessionState.MainActionButtonState {
        return if (byRequest) {
            if (session.hasFreePlaces) {
                mapIfWithoutEnrollmentAndHasFreePlaces(
                    session.requestStatus,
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
            // Without request mode the result depends on free places alone.
            if (session.hasFreePlaces) {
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
        // A pending request on this session offers revoking, whatever the other flags are.
        return when (requestStatus) {
            Session.RequestStatus.REQUESTED -> {
                SessionState.MainActionButtonState.CAN_REVOKE
            }
            else -> {
                // Reached when this session's own status is not REQUESTED. A true
                // hasRequestedSession then hides the button under one-attendance rules, or reports
                // the earlier request otherwise.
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
     * This path ignores requestStatus, so a full session never offers revoke here, even if it is
     * REQUESTED. The outcome is HIDDEN, ALREADY_REQUESTED_FOR_TRAINING or REQUEST_DISABLE.
     */
    private fun mapIfWithoutSessionAndHasNotFreePlaces(
        oneTrainingAttendanceOnly: Boolean,
        hasRequestedSession: Boolean
    ): SessionState.MainActionButtonState {
        return if (hasRequestedSession) {
            if (oneTrainingAttendanceOnly) {
                SessionState.MainActionButtonState.HIDDEN //заявки на других сессиях не показываем
            } else {
                SessionState.MainActionButtonState.ALREADY_REQUESTED_FOR_TRAINING
            }
        } else {
            SessionState.MainActionButtonState.REQUEST_DISABLE
        }
    }

    private fun mapIfWithEnrollments(
        session: Session,
        enrollments: List<TrainingEnrollment>?,
        byRequest: Boolean,
        oneTrainingAttendanceOnly: Boolean
    ): SessionState.MainActionButtonState {
        // Four flags summarise the list. The first is any enrollment on this session. The second
        // is any standalone enrollment (no parent course) anywhere in the training. The third is
        // any standalone enrollment on this session. The fourth is whether this session holds only
        // course-linked enrollments.
        val hasCurrentSessionEnrollments = enrollments
            ?.any { it.sessionId == session.id } ?: false
        val trainingHasStandaloneEnrollments = enrollments
            ?.any { it.parentCourseId == null } ?: false
        val currentSessionHasStandaloneEnrollments = enrollments
            ?.any { it.parentCourseId == null && it.sessionId == session.id } ?: false
        // Example: enrollments [course-linked on S1, standalone on S2] with session S1 give
        // hasCurrent true, trainingStandalone true, currentStandalone false and onlyCourse true.
        val currentSessionHasOnlyCourseEnrollments = (currentSessionHasStandaloneEnrollments.not()) &&
                (enrollments
                    ?.any { it.parentCourseId != null && it.sessionId == session.id } ?: false)

        return if (byRequest) {
            mapIfWithEnrollmentsAndByRequest(
                session.requestStatus,
                oneTrainingAttendanceOnly,
                hasCurrentSessionEnrollments,
                trainingHasStandaloneEnrollments,
                currentSessionHasOnlyCourseEnrollments
            )
        } else {
            mapIfWithEnrollmentsAndWithoutRequest(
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
        // REQUESTED takes priority, as in the no-enrollment path. Otherwise the split is on
        // whether this session already has an enrollment.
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
        // A standalone enrollment anywhere blocks a new request. The result is HIDDEN when this
        // session's own enrollments are all course-linked, and CAN_NOT_UNENROLL when a standalone
        // one sits on this session. If the training has only course enrollments, requesting is
        // still offered.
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
        // Without a standalone enrollment the result is CAN_REQUEST either way.
        // oneTrainingAttendanceOnly only chooses between HIDDEN and ALREADY_ENROLLED_FOR_TRAINING
        // when a standalone enrollment exists.
        return if (oneTrainingAttendanceOnly) {
            if (trainingHasStandaloneEnrollments) {
                SessionState.MainActionButtonState.HIDDEN
            } else {
                SessionState.MainActionButtonState.CAN_REQUEST
            }
        } else {
            if (trainingHasStandaloneEnrollments) {
                SessionState.MainActionButtonState.ALREADY_ENROLLED_FOR_TRAINING
            } else {
                SessionState.MainActionButtonState.CAN_REQUEST
            }
        }
    }

    private fun mapIfWithEnrollmentsAndWithoutRequest(
        oneTrainingAttendanceOnly: Boolean,
        hasCurrentSessionEnrollments: Boolean,
        trainingHasStandaloneEnrollments: Boolean,
        currentSessionHasOnlyCourseEnrollments: Boolean
    ): SessionState.MainActionButtonState {
        // Mirrors the by-request helpers, with CAN_ENROLL in place of CAN_REQUEST and no
        // request-status check.
        return if (hasCurrentSessionEnrollments) {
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
            // Worked case: session S1 with one standalone enrollment on S2 gives
            // ALREADY_ENROLLED_FOR_TRAINING when oneTrainingAttendanceOnly is false, and HIDDEN
            // when it is true.
            if (oneTrainingAttendanceOnly) {
                if (trainingHasStandaloneEnrollments) {
                    SessionState.MainActionButtonState.HIDDEN
                } else {
                    SessionState.MainActionButtonState.CAN_ENROLL
                }
            } else {
                if (trainingHasStandaloneEnrollments) {
                    SessionState.MainActionButtonState.ALREADY_ENROLLED_FOR_TRAINING
                } else {
                    SessionState.MainActionButtonState.CAN_ENROLL
                }
            }
        }
    }
}
