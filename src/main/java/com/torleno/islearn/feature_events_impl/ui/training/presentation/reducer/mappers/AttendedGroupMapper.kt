/*
 * Picks the attendance badge for the session the user is enrolled in. With no session the badge is
 * hidden; otherwise the session's result, together with whether that session's enrollments are all
 * locked, selects a plain or a locked variant.
 */
package com.torleno.islearn.feature_events_impl.ui.training.presentation.reducer.mappers

import com.torleno.islearn.feature_events_impl.domain.enrollment.TrainingEnrollment
import com.torleno.islearn.feature_events_impl.domain.session.Session
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.TrainingState

class AttendedGroupMapper {
    fun map(
        enrolledSession: Session?,
        enrollments: List<TrainingEnrollment>?
    ): TrainingState.AttendedGroupState {
        // all() on an empty filter result is true, so a non-null list with no enrollment on this
        // session counts as locked; a null list yields null and takes the unlocked branch.
        val isAllEnrolledLocked: Boolean? = enrollments?.let {
            it.filter { it.sessionId != null && it.sessionId == enrolledSession?.id }
                .all {
                    it.locked == true
                }
        }

        return if (enrolledSession == null) {
            TrainingState.AttendedGroupState.HIDDEN
        } else if (isAllEnrolledLocked == true) {
            when (enrolledSession.result) {
                Session.Result.NO_RESULT -> TrainingState.AttendedGroupState.OVERDUE_AND_LOCKED
                Session.Result.ATTENDED -> TrainingState.AttendedGroupState.ATTENDED_AND_LOCKED
                Session.Result.NOT_ATTENDED -> TrainingState.AttendedGroupState.NOT_ATTENDED_AND_LOCKED
            }
        } else {
            when (enrolledSession.result) {
                // An unlocked session with no result yet shows nothing.
                Session.Result.NO_RESULT -> TrainingState.AttendedGroupState.HIDDEN
                Session.Result.ATTENDED -> TrainingState.AttendedGroupState.ATTENDED
                Session.Result.NOT_ATTENDED -> TrainingState.AttendedGroupState.NOT_ATTENDED
            }
        }
    }
}
