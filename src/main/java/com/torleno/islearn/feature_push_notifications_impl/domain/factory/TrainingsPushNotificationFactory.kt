/*
 * Turns the extras of a push of the Trainings type into one of the offline meeting, webinar or
 * training notifications. The caller resolves the type first; the when expression then picks the
 * class and fills it from values such as userId, eventId, trainingId, eventTitle and the dates,
 * taken through imported domain helpers inside with(extras). Each class takes its own subset of
 * these values in its own order, so moving or adding a branch means checking that class's
 * constructor rather than copying a neighbour.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.factory

import android.os.Bundle
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType.Trainings
import com.torleno.islearn.feature_push_notifications_impl.domain.date
import com.torleno.islearn.feature_push_notifications_impl.domain.endDate
import com.torleno.islearn.feature_push_notifications_impl.domain.eventId
import com.torleno.islearn.feature_push_notifications_impl.domain.eventTitle
import com.torleno.islearn.feature_push_notifications_impl.domain.meetingId
import com.torleno.islearn.feature_push_notifications_impl.domain.meetingNumber
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.WebinarDeletedNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp0.OfflineMeetingCancelledNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp0.OfflineMeetingChangedNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp0.OfflineMeetingInvitationNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp0.OfflineMeetingReminderNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp0.OfflineMeetingStartedNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp0.WebinarChangedNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp0.WebinarFinishedNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp0.WebinarInvitationNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp0.WebinarReminderNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp0.WebinarStartedNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp1.CertificateForTrainingEarned
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp1.TrainingCancelled
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp1.TrainingChanged
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp1.TrainingInvitation
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp1.TrainingReminder
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp1.TrainingStarted
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp1.TrainingWithMultipleDaysReminder
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp2.MeetingEnrollmentRequestAccepted
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp2.MeetingEnrollmentRequestDeclined
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp4.TrainingEnrolledNoSessionSelected
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp4.TrainingRequestApprovedWithEnotherSession
import com.torleno.islearn.feature_push_notifications_impl.domain.startDate
import com.torleno.islearn.feature_push_notifications_impl.domain.title
import com.torleno.islearn.feature_push_notifications_impl.domain.trainingId
import com.torleno.islearn.feature_push_notifications_impl.domain.trainingTitle
import com.torleno.islearn.feature_push_notifications_impl.domain.userId
import javax.inject.Inject

/**
 * The pushes about offline meetings, webinars and trainings. The MEETING and EVENT names of an
 * offline meeting's push are the same push.
 */
class TrainingsPushNotificationFactory @Inject constructor() {
    /**
     * Each branch names only the values its class takes; endDate, for one, reaches only the
     * training invitation, multi-day reminder and cancellation. As an expression, the when must
     * list every Trainings constant, so a new constant will not compile without a branch.
     */
    fun create(extras: Bundle, type: Trainings): PushNotification = with(extras) {
        when (type) {
            // Each MEETING and EVENT spelling of an offline push lands on the same class with the
            // same values, so OFFLINE_EVENT_REMINDER and OFFLINE_MEETING_REMINDER build the same
            // notification; invitation, reminder and cancellation also pass startDate, while
            // changed and started do not.
            Trainings.OFFLINE_MEETING_INVITATION, Trainings.OFFLINE_EVENT_INVITATION ->
                OfflineMeetingInvitationNotification(userId, eventTitle, startDate, eventId)
            Trainings.OFFLINE_MEETING_CHANGED, Trainings.OFFLINE_EVENT_CHANGED ->
                OfflineMeetingChangedNotification(userId, eventTitle, eventId)
            Trainings.OFFLINE_MEETING_REMINDER, Trainings.OFFLINE_EVENT_REMINDER ->
                OfflineMeetingReminderNotification(userId, eventTitle, startDate, eventId)
            Trainings.OFFLINE_MEETING_STARTED, Trainings.OFFLINE_EVENT_STARTED ->
                OfflineMeetingStartedNotification(userId, eventTitle, eventId)
            Trainings.OFFLINE_MEETING_CANCELLED, Trainings.OFFLINE_EVENT_CANCELLED ->
                OfflineMeetingCancelledNotification(userId, eventTitle, startDate, eventId)
            // Webinars have one constant per push; as with offline meetings, invitation and
            // reminder carry startDate, while changed, started and finished carry only userId,
            // eventTitle and eventId.
            Trainings.WEBINAR_INVITATION -> WebinarInvitationNotification(userId, eventTitle, startDate, eventId)
            Trainings.WEBINAR_CHANGED -> WebinarChangedNotification(userId, eventTitle, eventId)
            Trainings.WEBINAR_REMINDER -> WebinarReminderNotification(userId, eventTitle, startDate, eventId)
            Trainings.WEBINAR_STARTED -> WebinarStartedNotification(userId, eventTitle, eventId)
            Trainings.WEBINAR_FINISHED -> WebinarFinishedNotification(userId, eventTitle, eventId)
            // Deletion carries startDate, like the webinar invitation and reminder.
            Trainings.WEBINAR_DELETED -> WebinarDeletedNotification(userId, eventTitle, startDate, eventId)
            // In the training branches down to MEETING_STARTED the title comes from trainingTitle
            // rather than eventTitle, and the id comes before userId, the reverse of the offline
            // and webinar branches.
            Trainings.MEETING_INVITATION -> TrainingInvitation(eventId, userId, trainingTitle, startDate, endDate)
            Trainings.MEETING_CHANGED -> TrainingChanged(eventId, userId, trainingTitle)
            // When date is null the reminder falls back to startDate: a push with startDate but no
            // date gives a reminder at startDate, while one with both uses date. meetingNumber
            // goes only to this class and TrainingStarted.
            Trainings.MEETING_REMINDER -> TrainingReminder(eventId, userId, trainingTitle, date ?: startDate, meetingNumber)
            // The multi-day reminder and the cancellation are keyed by trainingId, while the
            // invitation, change, meeting reminder and start use eventId.
            Trainings.SESSION_REMINDER -> TrainingWithMultipleDaysReminder(trainingId, userId, trainingTitle, startDate, endDate)
            Trainings.MEETING_CANCELLED -> TrainingCancelled(trainingId, userId, trainingTitle, startDate, endDate)
            Trainings.MEETING_STARTED -> TrainingStarted(eventId, userId, trainingTitle, meetingNumber)
            // The enrollment request answers are the only branches that use meetingId and the
            // plain title value; accepted and declined take the same three arguments.
            Trainings.MEETING_ENROLLMENT_REQUEST_ACCEPTED -> MeetingEnrollmentRequestAccepted(userId, meetingId, title)
            Trainings.MEETING_ENROLLMENT_REQUEST_DECLINED -> MeetingEnrollmentRequestDeclined(userId, meetingId, title)
            Trainings.CERTIFICATE_FOR_TRAINING_EARNED -> CertificateForTrainingEarned(trainingId, userId, trainingTitle)
            // These two take userId before trainingId, unlike CertificateForTrainingEarned just
            // above, which takes trainingId first.
            Trainings.TRAINING_ENROLLED_NO_SESSION_SELECTED -> TrainingEnrolledNoSessionSelected(userId, trainingId, trainingTitle)
            Trainings.TRAINING_REQUEST_APPROVED_WITH_ANOTHER_SESSION ->
                TrainingRequestApprovedWithEnotherSession(userId, trainingId, trainingTitle)
        }
    }
}
