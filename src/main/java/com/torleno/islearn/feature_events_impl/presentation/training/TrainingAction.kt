/*
 * Models every input the training screen can raise as one sealed type, so a when over it can be
 * exhaustive. Actions aimed at a session carry its id as a plain string. Actions that need no data
 * are singleton objects. Only InitArgs and OnOpenPublicProfile are data classes, so only they
 * compare by value; the other classes compare by identity, and two Enroll actions for the same
 * session are never equal.
 */
package com.torleno.islearn.feature_events_impl.presentation.training

import com.torleno.islearn.feature_events_impl.domain.enrollment.EnrollmentId
import com.torleno.islearn.feature_events_impl.domain.training.TrainingId
import com.torleno.islearn.feature_events_impl.presentation.training.state.TrainingState

sealed interface TrainingAction {

    data class InitArgs(
        val screenType: TrainingState.ScreenType,
        val trainingId: TrainingId,
        val enrollmentId: EnrollmentId?,
    ) : TrainingAction

    object Refresh : TrainingAction

    class Confirm(val sessionId: String) : TrainingAction

    class Enroll(
        val sessionId: String,
        val needCheckRunningStatus: Boolean,
    ) : TrainingAction

    class Request(
        val sessionId: String,
        val needCheckRunningStatus: Boolean,
    ) : TrainingAction

    object SelfUnEnroll : TrainingAction

    object OpenTrainingRequestCreating : TrainingAction

    object OpenTrainerConversation : TrainingAction

    object Back : TrainingAction

    object HideWarningDialog : TrainingAction

    class Join(val meetingId: String) : TrainingAction

    class Revoke(val sessionId: String) : TrainingAction

    class ChooseSession(
        val sessionId: String,
        val needCheckRunningStatus: Boolean,
    ) : TrainingAction

    class UnEnroll(val sessionId: String) : TrainingAction

    class ShowTooltip(val sessionId: String) : TrainingAction

    class ChangeSessionExpandState(val sessionId: String) : TrainingAction

    object ExpandCourseGroupView : TrainingAction

    object ShowEndedMeetings : TrainingAction

    /**
     * Carries the state the description should be in after the click, rather than asking for a
     * toggle.
     */
    class ChangeDescriptionExpandState(val expandedAfterClick: Boolean) : TrainingAction

    object InsertToCalendar : TrainingAction

    data class OnOpenPublicProfile(
        val employeeId: String
    ) : TrainingAction
}
