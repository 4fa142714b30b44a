/*
 * Turns the extras of an on-the-job training push into one of five session notifications, chosen
 * by an OnTheJobTraining type the caller has already resolved. The bundle's session id, checklist
 * name and reviewer flag, plus the imported userUid and date values, fill in the chosen class.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.factory

import android.os.Bundle
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType.OnTheJobTraining
import com.torleno.islearn.feature_push_notifications_impl.domain.date
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.onTheJobTraining.SessionCancelledPushNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.onTheJobTraining.SessionChangedPushNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.onTheJobTraining.SessionFinishedPushNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.onTheJobTraining.SessionRegistrationPushNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.onTheJobTraining.SessionRegistrationReminderPushNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.userUid
import javax.inject.Inject

/**
 * The pushes about on-the-job training sessions, for their employee or their reviewer.
 */
class OnTheJobTrainingPushNotificationFactory @Inject constructor() {
    /**
     * Runs with extras as receiver, so the bare getString calls read this bundle; the type alone
     * picks the class, and the bundle only fills in its values.
     */
    fun create(extras: Bundle, type: OnTheJobTraining): PushNotification = with(extras) {
        // A missing session_id becomes an empty string rather than null, and surrounding spaces
        // are cut, so " 42 " yields "42"; checklist_name below is read the same way.
        val sessionId = getString(SESSION_ID)?.trim().orEmpty()
        val checklistName = getString(CHECKLIST_NAME)?.trim().orEmpty()
        // Only "1" after trimming counts as a reviewer: " 1" gives true, while "true", "0" or an
        // absent key give false.
        val isReviewer = getString(IS_REVIEWER)?.trim() == "1"
        // The when is an expression, so it must cover every OnTheJobTraining constant; a new
        // constant will not compile until it gets a branch here.
        when (type) {
            OnTheJobTraining.JOB_TRAINING_SESSION_REGISTRATION ->
                SessionRegistrationPushNotification(sessionId, userUid, isReviewer, checklistName)
            OnTheJobTraining.JOB_TRAINING_SESSION_REGISTRATION_REMINDER ->
                SessionRegistrationReminderPushNotification(sessionId, userUid, isReviewer, checklistName)
            OnTheJobTraining.JOB_TRAINING_SESSION_FINISHED -> SessionFinishedPushNotification(sessionId, userUid, checklistName)
            OnTheJobTraining.JOB_TRAINING_SESSION_CHANGED -> SessionChangedPushNotification(sessionId, userUid, checklistName)
            // The only branch that leaves out the session id; it passes date instead.
            OnTheJobTraining.JOB_TRAINING_SESSION_CANCELLED -> SessionCancelledPushNotification(userUid, checklistName, date)
        }
    }

    private companion object {
        const val SESSION_ID = "session_id"
        const val CHECKLIST_NAME = "checklist_name"
        const val IS_REVIEWER = "is_reviewer"
    }
}
