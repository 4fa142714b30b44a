/*
 * Decides which footer action the training screen offers. map sends the catalog screen to a check
 * on the training's only enrollment. It sends the course and enrolled screens to an ordered rule
 * chain over the enrolled session's first meeting and the current enrollment's permissions. The
 * helpers read only the Training passed in and keep no state of their own.
 */
package com.torleno.islearn.feature_events_impl.ui.training.presentation.reducer.mappers

import com.torleno.islearn.feature_events_impl.domain.enrollment.TrainingEnrollment
import com.torleno.islearn.feature_events_impl.domain.session.Session
import com.torleno.islearn.feature_events_impl.domain.training.Meeting
import com.torleno.islearn.feature_events_impl.domain.training.Training
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.TrainingState

object FooterStateMapper {

    fun map(
        training: Training,
        state: TrainingState
    ): TrainingState.FooterState {
        return when (state.screenType) {
            TrainingState.ScreenType.CATALOG_TRAINING -> mapForCatalogScreen(training)
            TrainingState.ScreenType.COURSE_TRAINING,
            TrainingState.ScreenType.ENROLLED_TRAINING -> mapForTrainingScreen(training, state.screenType)
        }
    }

    private fun mapForCatalogScreen(
        training: Training
    ): TrainingState.FooterState {
        val enrollments = training.enrollments
        return if (enrollments.isNullOrEmpty() || enrollments.size > 1) {
            // no enrollment or several enrollments
            TrainingState.FooterState.HIDDEN

        } else {
            // single-enrollment case
            val enrollment = enrollments.first()
            val isSessionWithEnrollmentFinished = isSessionWithEnrollmentFinished(
                training,
                enrollment
            )

            // ALREADY_ENROLLED is shown only when the user cannot unenroll and the enrolled
            // session still has a created or running meeting.
            if (enrollment.canUnEnroll || isSessionWithEnrollmentFinished) {
                TrainingState.FooterState.HIDDEN

            } else {
                TrainingState.FooterState.ALREADY_ENROLLED
            }
        }
    }

    private fun isSessionWithEnrollmentFinished(
        training: Training,
        enrollment: TrainingEnrollment
    ): Boolean {
        // A session missing from availableSessions, or one whose meetings are null or include none
        // created or running, counts as finished.
        val session = training.availableSessions.firstOrNull { it.id == enrollment.sessionId }
        val meeting = session?.meetings?.firstOrNull {
            it.status == Meeting.Status.CREATED || it.status == Meeting.Status.RUNNING
        }
        return meeting == null
    }

    private fun mapForTrainingScreen(
        training: Training,
        screenType: TrainingState.ScreenType
    ): TrainingState.FooterState {
        val currentEnrollment = training.currentEnrollment
        // An enrollment with a null sessionId, or a missing current enrollment, matches nothing,
        // leaving this list empty.
        val selectedSessionEnrollments = training.enrollments?.filter {
            it.sessionId != null && it.sessionId == currentEnrollment?.sessionId
        } ?: listOf()
        val hasSeveralActiveEnrollments = run {
            // Only on the enrolled screen, any count other than one, including zero, hides the
            // footer; the course screen skips this check.
            selectedSessionEnrollments.size != 1 && screenType == TrainingState.ScreenType.ENROLLED_TRAINING
        }

        val selectedSession = training.enrolledSession

        // Checks run in order, so a missing session, a locked enrollment or an ambiguous
        // enrollment count hides the footer before any meeting state is read.
        return when {
            selectedSession == null -> TrainingState.FooterState.HIDDEN

            currentEnrollment?.locked == true -> TrainingState.FooterState.HIDDEN

            hasSeveralActiveEnrollments -> TrainingState.FooterState.HIDDEN

            else -> {
                // Only the session's first meeting is considered.
                val meeting = selectedSession.meetings.firstOrNull()
                val status = meeting?.status

                when {
                    // Joining outranks every other action: a joinable running meeting shows
                    // CAN_JOIN whatever the enrollment permits.
                    isWebinarAlreadyStarted(meeting) -> TrainingState.FooterState.CAN_JOIN

                    // canChangeSession is tested before canUnEnroll, so an enrollment allowing
                    // both gets CAN_CHANGE_SESSION while the meeting is CREATED and HIDDEN
                    // otherwise, never falling through to unenroll.
                    currentEnrollment != null && currentEnrollment.canChangeSession
                        -> if (status == Meeting.Status.CREATED) {
                        TrainingState.FooterState.CAN_CHANGE_SESSION
                    } else {
                        TrainingState.FooterState.HIDDEN
                    }

                    currentEnrollment != null && currentEnrollment.canUnEnroll
                        -> if (status == Meeting.Status.CREATED) {
                        TrainingState.FooterState.CAN_UNENROLL
                    } else {
                        TrainingState.FooterState.HIDDEN
                    }

                    // Reached only when the enrollment has neither permission or is null; a
                    // created meeting asks for confirmation unless the session is already
                    // confirmed.
                    status == Meeting.Status.CREATED -> {
                        when (selectedSession.confirmation) {
                            Session.Confirmation.NOT_CONFIRMED, Session.Confirmation.DECLINED
                                -> TrainingState.FooterState.CAN_CONFIRM

                            Session.Confirmation.CONFIRMED
                                -> TrainingState.FooterState.HIDDEN
                        }
                    }

                    else -> TrainingState.FooterState.HIDDEN
                }
            }
        }
    }

    /**
     * Needs both canJoin and RUNNING status; a null meeting gives false.
     */
    private fun isWebinarAlreadyStarted(meeting: Meeting?): Boolean {
        return meeting?.canJoin == true && meeting.status == Meeting.Status.RUNNING
    }
}
