/*
 * Lists every input the training screen can send to its store. Session actions name their target
 * by sessionId, Join uses a meetingId, and GetData carries the training id plus an enrollment id
 * that may be null. The object intents carry no data and act as plain signals.
 */
package com.torleno.islearn.feature_events_impl.ui.training.presentation

internal sealed class TrainingIntent {

    class GetData(val trainingId: String, val enrollmentId: String?) : TrainingIntent()

    object Refresh : TrainingIntent()

    class ChangeDescriptionExpandState(val expandedAfterClick: Boolean) : TrainingIntent()

    class ShowTooltip(val sessionId: String) : TrainingIntent()

    class ChooseSession(val sessionId: String) : TrainingIntent()

    class Enroll(val sessionId: String) : TrainingIntent()

    class UnEnroll(val sessionId: String) : TrainingIntent()

    class Request(val sessionId: String) : TrainingIntent()

    class Revoke(val sessionId: String) : TrainingIntent()

    class Confirm(val sessionId: String) : TrainingIntent()

    class Join(val meetingId: String) : TrainingIntent()

    object InsertToCalendar : TrainingIntent()

    object OpenTrainerConversation : TrainingIntent()

    object ExpandCourseGroupView: TrainingIntent()

    class ChangeSessionExpandState(val sessionId: String) : TrainingIntent()
}
