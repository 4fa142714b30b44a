/*
 * Picks the attended-group state for a training from the enrolled session's result and from
 * whether that session's enrollments are all locked. The lock flag selects one of two result
 * tables, so the same result gives a locked or an unlocked variant.
 */
package com.torleno.islearn.feature_events_impl.presentation.training.reducer.mappers

import com.torleno.islearn.feature_events_impl.domain.enrollment.TrainingEnrollment
import com.torleno.islearn.feature_events_impl.domain.session.Session
import com.torleno.islearn.feature_events_impl.presentation.training.state.TrainingState
import javax.inject.Inject

class AttendedGroupMapper @Inject constructor() {

    fun map(
        enrolledSession: Session?,
        enrollments: List<TrainingEnrollment>?,
    ): TrainingState.AttendedGroupState {
        // This is null only when enrollments is null. An empty match, for example when
        // enrolledSession is null, makes all() return true, so the locked table is used.
        val isCurrentSessionLocked =
            enrollments?.filter { e -> e.sessionId != null && e.sessionId == enrolledSession?.id }
                ?.all { it.locked == true }
        // A null flag falls into the else branch, the same as false.
        return when (isCurrentSessionLocked) {
            true -> when (enrolledSession?.result) {
                Session.Result.NO_RESULT -> TrainingState.AttendedGroupState.OVERDUE_AND_LOCKED
                Session.Result.ATTENDED -> TrainingState.AttendedGroupState.ATTENDED_AND_LOCKED
                Session.Result.NOT_ATTENDED -> TrainingState.AttendedGroupState.NOT_ATTENDED_AND_LOCKED
                null -> TrainingState.AttendedGroupState.HIDDEN
            }
            else -> when (enrolledSession?.result) {
                // An unlocked session with no result shows nothing, while a locked one shows
                // OVERDUE_AND_LOCKED.
                Session.Result.NO_RESULT -> TrainingState.AttendedGroupState.HIDDEN
                Session.Result.ATTENDED -> TrainingState.AttendedGroupState.ATTENDED
                Session.Result.NOT_ATTENDED -> TrainingState.AttendedGroupState.NOT_ATTENDED
                null -> TrainingState.AttendedGroupState.HIDDEN
            }
        }
    }

}
