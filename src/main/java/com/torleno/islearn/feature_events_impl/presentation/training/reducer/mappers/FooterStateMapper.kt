/*
 * Chooses the footer action for a training screen. map dispatches on screen type: catalog screens
 * only ever get ALREADY_ENROLLED or HIDDEN. Course and enrolled-training screens go through a
 * priority chain that checks, in order, lock or wrong screen, a joinable running meeting, session
 * change, unenroll, and confirmation. The object keeps no state, but it reads the current clock to
 * check the self-unenroll deadline.
 */
package com.torleno.islearn.feature_events_impl.presentation.training.reducer.mappers

import com.torleno.islearn.feature_events_impl.domain.session.Session
import com.torleno.islearn.feature_events_impl.domain.training.Meeting
import com.torleno.islearn.feature_events_impl.domain.training.Training
import com.torleno.islearn.feature_events_impl.presentation.training.state.TrainingState
import org.threeten.bp.ZonedDateTime

object FooterStateMapper {

    fun map(
        training: Training,
        state: TrainingState,
        isSelfUnenrollEnabled: Boolean,
    ): TrainingState.FooterState =
        when (state.screenType) {
            TrainingState.ScreenType.CATALOG_TRAINING -> mapForCatalogScreen(training)
            TrainingState.ScreenType.COURSE_TRAINING, TrainingState.ScreenType.ENROLLED_TRAINING -> mapForTrainingScreen(
                training,
                state.screenType,
                isSelfUnenrollEnabled
            )
        }

    private fun mapForCatalogScreen(training: Training): TrainingState.FooterState {
        val currentEnrollment = training.enrollments
        val isAnyEnrollment = !currentEnrollment.isNullOrEmpty()
        // This is true for zero or one enrollment. Together with isAnyEnrollment it means exactly
        // one, so two enrollments give HIDDEN.
        val isOneEnrollment = (currentEnrollment?.size ?: 0) <= 1

        return when {
            !isAnyEnrollment || !isOneEnrollment -> TrainingState.FooterState.HIDDEN
            // This is false when there is no enrolled session, which leaves ALREADY_ENROLLED. An
            // empty meetings list counts as finished.
            isSessionWithEnrollmentFinished(training) -> TrainingState.FooterState.HIDDEN
            else -> TrainingState.FooterState.ALREADY_ENROLLED
        }
    }

    private fun mapForTrainingScreen(
        training: Training,
        screenType: TrainingState.ScreenType,
        isSelfUnenrollEnabled: Boolean,
    ): TrainingState.FooterState {
        val enrolledSession = training.enrolledSession
            ?: return TrainingState.FooterState.HIDDEN

        val currentEnrollment = training.currentEnrollment
        val allEnrollmentOfThisScreen = training.enrollments

        // Only enrollments with a non-null session id equal to the current enrollment's are
        // counted. A null current enrollment therefore gives 0.
        val enrollmentsInCurrentSessionCount =
            allEnrollmentOfThisScreen?.filter { it.sessionId != null && it.sessionId == currentEnrollment?.sessionId }?.size ?: 0
        val isOneSessionEnrolled = enrollmentsInCurrentSessionCount == 1

        // On ENROLLED_TRAINING, zero matches or two or more matches hide the footer.
        // COURSE_TRAINING ignores the count.
        val isIncorrectScreen = !isOneSessionEnrolled && screenType == TrainingState.ScreenType.ENROLLED_TRAINING

        // This is the first meeting in list order that has not ENDED. It is null when every
        // meeting ended or there are none.
        val nearestMeeting = enrolledSession.meetings.firstOrNull { it.status != Meeting.Status.ENDED }
        // An empty meetings list counts as not started.
        val isAllMeetingsNotStarted = enrolledSession.meetings.all { it.status == Meeting.Status.CREATED }

        val selfUnenrollPossibleDateTime = enrolledSession.selfUnenrollPossibleDate
        // A null deadline means unenrolling has no time limit. A deadline that has already passed
        // makes this false.
        val isSelfUnEnrollmentTimePossible = selfUnenrollPossibleDateTime == null ||
                selfUnenrollPossibleDateTime > ZonedDateTime.now()

        // Branches are tried in order and the first match returns, so a lock hides the footer even
        // while a meeting is running.
        when {

            currentEnrollment?.locked == true || isIncorrectScreen -> {
                return TrainingState.FooterState.HIDDEN
            }

            // Only the nearest not-ended meeting is checked. It needs both canJoin and RUNNING.
            isWebinarAlreadyStarted(nearestMeeting) -> {
                return TrainingState.FooterState.CAN_JOIN
            }

            canChangeSession(training) -> {
                // Session change needs every meeting still CREATED. If self-unenroll is enabled
                // and the deadline has passed, HIDDEN is returned instead of CAN_CHANGE_SESSION.
                val resultFooterState = if (isAllMeetingsNotStarted && isSelfUnenrollEnabled && isSelfUnEnrollmentTimePossible) {
                    TrainingState.FooterState.CAN_CHANGE_SESSION_AND_SELF_UNENROLL
                } else if (isAllMeetingsNotStarted && isSelfUnenrollEnabled) {
                    TrainingState.FooterState.HIDDEN
                } else if (isAllMeetingsNotStarted) {
                    TrainingState.FooterState.CAN_CHANGE_SESSION
                } else {
                    TrainingState.FooterState.HIDDEN
                }
                return resultFooterState
            }

            currentEnrollment?.canUnEnroll == true -> {
                val resultFooterState = if (isAllMeetingsNotStarted) {
                    // The deadline only matters when self-unenroll is enabled. When it is
                    // disabled, CAN_UNENROLL is shown regardless of time.
                    if (isSelfUnenrollEnabled && !isSelfUnEnrollmentTimePossible) {
                        TrainingState.FooterState.HIDDEN
                    } else {
                        TrainingState.FooterState.CAN_UNENROLL
                    }
                } else {
                    TrainingState.FooterState.HIDDEN
                }
                return resultFooterState
            }

            else -> {
                // Confirmation is offered only while a meeting remains. Otherwise control reaches
                // the HIDDEN return below.
                nearestMeeting?.let {
                    return when (enrolledSession.confirmation) {

                        Session.Confirmation.NOT_CONFIRMED,
                        Session.Confirmation.DECLINED ->
                            TrainingState.FooterState.CAN_CONFIRM

                        Session.Confirmation.CONFIRMED ->
                            TrainingState.FooterState.HIDDEN

                    }
                }
                return TrainingState.FooterState.HIDDEN
            }

        }

    }

    /**
     * A null current enrollment counts as session change not allowed. The session must also be
     * CONFIRMED.
     */
    private fun canChangeSession(training: Training): Boolean {
        val currentEnrollment = training.currentEnrollment
        val isSessionChangeEnabled = currentEnrollment?.canChangeSession ?: false
        val isConfirmed =
            training.enrolledSession?.confirmation == Session.Confirmation.CONFIRMED
        return isSessionChangeEnabled && isConfirmed
    }

    private fun isWebinarAlreadyStarted(meeting: Meeting?) =
        meeting?.canJoin == true && meeting.status == Meeting.Status.RUNNING

    private fun isSessionWithEnrollmentFinished(
        training: Training,
    ) = training.enrolledSession?.meetings?.all { it.status == Meeting.Status.ENDED } ?: false

}
