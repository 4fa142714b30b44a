/*
 * Turns the extras Bundle of an incoming push message into a PushNotification object. create first
 * resolves a type from the "notification_type" string through getTypeOrNull, falling back to
 * Default.DEFAULT when the key is missing or matches no type. Four whole groups (Default,
 * Messaging, Trainings, OnTheJobTraining) are handed to the injected sub-factories together with
 * the resolved type. Every other type is built here by reading its fields through Bundle extension
 * getters and passing them to the matching notification constructor. The class keeps the most
 * recent bundle in mBundle, and create overwrites it before any branch runs.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.factory

import android.os.Bundle

import com.torleno.islearn.feature_analytics_api.abTesting.SupervisorReminderType
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.getAccountId
import com.torleno.islearn.feature_push_notifications_impl.domain.getAwardId
import com.torleno.islearn.feature_push_notifications_impl.domain.getBadges
import com.torleno.islearn.feature_push_notifications_impl.domain.getCertificateId
import com.torleno.islearn.feature_push_notifications_impl.domain.getCommentId
import com.torleno.islearn.feature_push_notifications_impl.domain.getCommentText
import com.torleno.islearn.feature_push_notifications_impl.domain.getContentId
import com.torleno.islearn.feature_push_notifications_impl.domain.getContentTitle
import com.torleno.islearn.feature_push_notifications_impl.domain.getContentType
import com.torleno.islearn.feature_push_notifications_impl.domain.contentUidOrNull
import com.torleno.islearn.feature_push_notifications_impl.domain.courseUidOrNull
import com.torleno.islearn.feature_push_notifications_impl.domain.getDescription
import com.torleno.islearn.feature_push_notifications_impl.domain.getEndDate
import com.torleno.islearn.feature_push_notifications_impl.domain.getEnrollmentId
import com.torleno.islearn.feature_push_notifications_impl.domain.getFirstName
import com.torleno.islearn.feature_push_notifications_impl.domain.getId
import com.torleno.islearn.feature_push_notifications_impl.domain.getLearnerFirstName
import com.torleno.islearn.feature_push_notifications_impl.domain.getLearnerLastName
import com.torleno.islearn.feature_push_notifications_impl.domain.getLearnerLogin
import com.torleno.islearn.feature_push_notifications_impl.domain.getName
import com.torleno.islearn.feature_push_notifications_impl.domain.getNewsItemId
import com.torleno.islearn.feature_push_notifications_impl.domain.getPoints
import com.torleno.islearn.feature_push_notifications_impl.domain.getRegistrationId
import com.torleno.islearn.feature_push_notifications_impl.domain.getReplyAuthorFirstName
import com.torleno.islearn.feature_push_notifications_impl.domain.getReplyAuthorLastName
import com.torleno.islearn.feature_push_notifications_impl.domain.getReplyAuthorLogin
import com.torleno.islearn.feature_push_notifications_impl.domain.getReplyCommentId
import com.torleno.islearn.feature_push_notifications_impl.domain.getReplyCommentText
import com.torleno.islearn.feature_push_notifications_impl.domain.getReviewId
import com.torleno.islearn.feature_push_notifications_impl.domain.getRootCommentId
import com.torleno.islearn.feature_push_notifications_impl.domain.getStartDate
import com.torleno.islearn.feature_push_notifications_impl.domain.getTitle
import com.torleno.islearn.feature_push_notifications_impl.domain.getTrainingId
import com.torleno.islearn.feature_push_notifications_impl.domain.getTrainingTitle
import com.torleno.islearn.feature_push_notifications_impl.domain.getUserId
import com.torleno.islearn.feature_push_notifications_impl.domain.getUserName
import com.torleno.islearn.feature_push_notifications_impl.domain.getUserUid
import com.torleno.islearn.feature_push_notifications_impl.domain.getAuthorFirstName
import com.torleno.islearn.feature_push_notifications_impl.domain.getAuthorLastName
import com.torleno.islearn.feature_push_notifications_impl.domain.getAuthorLogin
import com.torleno.islearn.feature_push_notifications_impl.domain.getAnswerId
import com.torleno.islearn.feature_push_notifications_impl.domain.getAssignmentId
import com.torleno.islearn.feature_push_notifications_impl.domain.getAssignmentName
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.achievements.CertificateEarnedNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.achievements.NewBadgesNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.achievements.NewPointsNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.awards.NewAwardNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.birthday.BirthdayGreetingPushNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.courseComments.CourseReviewCommentReplyNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.courseComments.CourseReviewReplyNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.employeeAppraisal.AppraisalReviewerHasBlankQuestionnairesPushNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.employeeAppraisal.AppraisalReviewerHasReviewsPushNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.homework.NewHomeworkAttemptToGradeNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.knowledgeBase.KnowledgeBaseCommentsReplyNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.newsBanners.BannerPublishedNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.newsBanners.NewsPublishedNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.newsComments.NewsCommentsReplyNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.pulse.NewPulseSurveyNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.questionsAnswers.CourseAnswerAdded
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.remark.NewRemarkTestNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.supervisorDashboard.SupervisorReminderPushNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.supervisorRecommendations.SupervisorCourseInvitationNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.supervisorRecommendations.SupervisorRequestApprovedNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.supervisorRecommendations.SupervisorRequestRejectedNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.supervisorRecommendations.SupervisorRequestsApprovedNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.supervisorRecommendations.SupervisorRequestsRejectedNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.supervisorRecommendations.SupervisorTrainingInvitationNotification

import javax.inject.Inject

/**
 * Each sub-factory receives both the raw extras and the already resolved type, so it does not need
 * to parse "notification_type" again. Types outside those four groups are built inline in create.
 */
class PushNotificationFactory @Inject constructor(
    private val defaultFactory: DefaultPushNotificationFactory,
    private val trainingsFactory: TrainingsPushNotificationFactory,
    private val onTheJobTrainingFactory: OnTheJobTrainingPushNotificationFactory,
    private val messagingPushNotificationFactory: MessagingPushNotificationFactory,
) : IPushNotificationFactory {

    /**
     * Holds the bundle from the latest create call, starting as an empty Bundle. Because it is
     * replaced at the start of every call, it is shared state across calls on the same instance,
     * not per call.
     */
    private var mBundle = Bundle()
    /**
     * Returns one notification per call, and every branch of the when yields a value. The when has
     * no else branch, so every PushNotificationType value must be matched by some branch for this
     * expression to compile. A newly added type needs either a branch here or membership in one of
     * the four delegated groups.
     */
    override fun create(extras: Bundle): PushNotification {
        // This runs before the when, so any branch that reads mBundle during this call sees the
        // same bundle as extras.
        mBundle = extras

        // The is-checks come first, so a type that belongs to one of those four groups never
        // reaches the constant branches below. For example, a bundle with no "notification_type"
        // key gives null, becomes Default.DEFAULT, and matches the first branch.
        return when (
            val notificationCategory = getTypeOrNull(extras)
                ?: PushNotificationType.Default.DEFAULT
        ) {
            is PushNotificationType.Default -> {
                // This branch also receives the fallback case, so the default factory handles both
                // an explicit default type and any missing or unrecognised type string.
                defaultFactory.create(extras, notificationCategory)
            }

            is PushNotificationType.Messaging -> {
                // The smart-cast category is passed through unchanged, so the messaging factory
                // decides the exact subtype itself.
                messagingPushNotificationFactory.create(extras, notificationCategory)
            }

            is PushNotificationType.Trainings -> {
                trainingsFactory.create(extras, notificationCategory)
            }

            is PushNotificationType.OnTheJobTraining -> {
                onTheJobTrainingFactory.create(extras, notificationCategory)
            }

            // Points are read from the points extra and tied to the user id. Any default the
            // getter applies to a missing value is passed on as-is.
            PushNotificationType.Achievements.NEW_POINTS -> {
                val userId = extras.getUserId()
                val points = extras.getPoints()
                NewPointsNotification(userId, points)
            }

            // The badges extra is passed as the count argument, alongside the user id.
            PushNotificationType.Achievements.NEW_BADGES -> {
                val userId = extras.getUserId()
                val count = extras.getBadges()
                NewBadgesNotification(userId, count)
            }

            // The certificate title is read from the generic content-title extra, not a
            // certificate-specific key. The content type is passed through so the notification can
            // tell what kind of content earned it.
            PushNotificationType.Achievements.CERTIFICATE_EARNED -> {
                val uid = extras.getUserId()
                val certificateTitle = extras.getContentTitle()
                val certificateId = extras.getCertificateId()
                val contentType = extras.getContentType()
                CertificateEarnedNotification(uid, certificateTitle, certificateId, contentType)
            }

            // Only the user id is read for this type, so the bundle needs no other fields.
            PushNotificationType.EmployeeAppraisal.APPRAISAL_REVIEWER_HAS_BLANK_QUESTIONNAIRES ->
                AppraisalReviewerHasBlankQuestionnairesPushNotification(extras.getUserId())

            // The appraisal name is read from the generic name extra. The constructor takes the
            // user id first, even though the name is read first.
            PushNotificationType.EmployeeAppraisal.APPRAISAL_REVIEWER_HAS_REVIEWS -> {
                val appraisalName = extras.getName()
                val userId = extras.getUserId()
                AppraisalReviewerHasReviewsPushNotification(userId, appraisalName)
            }

            // The fields are read in one order but passed positionally as userId, contentId,
            // contentTitle, contentType. Swapping title and id here would still compile if both
            // are strings, so keep this order in step with the constructor.
            PushNotificationType.SupervisorRequests.SUPERVISOR_COURSE_INVITATION -> {
                val userId = extras.getUserId()
                val contentTitle = extras.getContentTitle()
                val contentId = extras.getContentId()
                val contentType = extras.getContentType()
                SupervisorCourseInvitationNotification(userId, contentId, contentTitle, contentType)
            }

            // The training id, registration id and both dates all come from separate extras.
            PushNotificationType.SupervisorRequests.SUPERVISOR_TRAINING_INVITATION -> {
                val userId = extras.getUserId()
                val trainingTitle = extras.getTrainingTitle()
                val trainingId = extras.getTrainingId()
                val trainingStartDate = extras.getStartDate()
                val trainingEndDate = extras.getEndDate()
                val registrationId = extras.getRegistrationId()

                // Positional order is title, training id, registration id, then start and end
                // dates. The registration id sits before the dates, unlike the order in which the
                // fields were read above.
                SupervisorTrainingInvitationNotification(
                    userId,
                    trainingTitle,
                    trainingId,
                    registrationId,
                    trainingStartDate,
                    trainingEndDate
                )
            }

            // The singular approved case also carries the name of the user the request concerns.
            // The plural case below omits it.
            PushNotificationType.SupervisorRequests.SUPERVISOR_REQUEST_APPROVED -> {
                val userId = extras.getUserId()
                val contentTitle = extras.getContentTitle()
                val userName = extras.getUserName()
                SupervisorRequestApprovedNotification(userId, contentTitle, userName)
            }

            // The plural approved case carries only the user id and content title, with no user
            // name.
            PushNotificationType.SupervisorRequests.SUPERVISOR_REQUESTS_APPROVED -> {
                val userId = extras.getUserId()
                val contentTitle = extras.getContentTitle()
                SupervisorRequestsApprovedNotification(userId, contentTitle)
            }

            // This mirrors the approved case: same three fields, but it builds the rejected
            // notification.
            PushNotificationType.SupervisorRequests.SUPERVISOR_REQUEST_REJECTED -> {
                val userId = extras.getUserId()
                val contentTitle = extras.getContentTitle()
                val userName = extras.getUserName()
                SupervisorRequestRejectedNotification(userId, contentTitle, userName)
            }

            PushNotificationType.SupervisorRequests.SUPERVISOR_REQUESTS_REJECTED -> {
                val userId = mBundle.getUserId()
                val contentTitle = extras.getContentTitle()
                SupervisorRequestsRejectedNotification(userId, contentTitle)
            }

            // The news item needs the account id, the item id, and the title and description shown
            // in the message. The account id is passed without orEmpty, so any null reaches the
            // constructor unchanged.
            PushNotificationType.NewsBanners.NEWS_ITEM_PUBLISHED -> {
                val accountId = extras.getAccountId()
                val id = extras.getId()
                val newsTitle = extras.getTitle()
                val newsDescription = extras.getDescription()
                NewsPublishedNotification(accountId, id, newsTitle, newsDescription)
            }

            // A banner carries only the account id and the item id, with no title or description.
            PushNotificationType.NewsBanners.BANNER_PUBLISHED -> {
                val accountId = extras.getAccountId()
                val id = extras.getId()
                BannerPublishedNotification(accountId, id)
            }

            // The user uid is passed as returned, without the orEmpty fallback that later branches
            // apply. The greeting name comes from the first-name extra.
            PushNotificationType.Birthday.HAPPY_BIRTHDAY -> {
                val userId = extras.getUserUid()
                val userName = extras.getFirstName()
                BirthdayGreetingPushNotification(userId, userName)
            }

            // This is built with named arguments, so order does not matter. It carries both the
            // uid (null turned into an empty string) and the plain user id. The course id comes
            // from courseUidOrNull, with the same null-to-empty fallback.
            PushNotificationType.QuestionsAnswers.COURSE_ANSWER_ADDED -> {
                CourseAnswerAdded(
                    userUid = extras.getUserUid().orEmpty(),
                    userId = extras.getUserId(),
                    courseId = extras.courseUidOrNull().orEmpty(),
                    answerId = extras.getAnswerId(),
                    userName = extras.getUserName(),
                    courseTitle = extras.getContentTitle()
                )
            }

            // The reply is described by the news item, the root comment it hangs under, and the
            // reply's own id, text and author fields. Only the uid gets the orEmpty fallback.
            PushNotificationType.NewsComments.NEWS_ITEM_COMMENT_REPLY -> {
                NewsCommentsReplyNotification(
                    userUid = extras.getUserUid().orEmpty(),
                    newsItemId = extras.getNewsItemId(),
                    rootCommentId = extras.getRootCommentId(),
                    replyCommentId = extras.getReplyCommentId(),
                    replyCommentText = extras.getReplyCommentText(),
                    replyAuthorFirstName = extras.getReplyAuthorFirstName(),
                    replyAuthorLastName = extras.getReplyAuthorLastName(),
                    replyAuthorLogin = extras.getReplyAuthorLogin()
                )
            }

            // This and the next branch read exactly the same extras and differ only in which
            // notification class they build. Any field change must be made in both places.
            PushNotificationType.CourseComments.COURSE_REVIEW_REPLY -> {
                CourseReviewReplyNotification(
                    userUid = extras.getUserUid().orEmpty(),
                    courseId = extras.courseUidOrNull().orEmpty(),
                    reviewId = extras.getReviewId(),
                    commentId = extras.getCommentId(),
                    commentText = extras.getCommentText(),
                    authorFirstName = extras.getAuthorFirstName(),
                    authorLastName = extras.getAuthorLastName(),
                    authorLogin = extras.getAuthorLogin()
                )
            }
            // These are the same fields as the review-reply branch above. The type constant alone
            // decides which notification class results.
            PushNotificationType.CourseComments.COURSE_REVIEW_COMMENT_REPLY -> {
                CourseReviewCommentReplyNotification(
                    userUid = extras.getUserUid().orEmpty(),
                    courseId = extras.courseUidOrNull().orEmpty(),
                    reviewId = extras.getReviewId(),
                    commentId = extras.getCommentId(),
                    commentText = extras.getCommentText(),
                    authorFirstName = extras.getAuthorFirstName(),
                    authorLastName = extras.getAuthorLastName(),
                    authorLogin = extras.getAuthorLogin()
                )
            }

            // A missing account id becomes an empty string rather than null before reaching the
            // survey notification.
            PushNotificationType.Pulse.NEW_PULSE_SURVEY ->
                NewPulseSurveyNotification(extras.getAccountId().orEmpty())

            // This uses the same account-id handling as the pulse survey, but builds the remark
            // test notification.
            PushNotificationType.Remark.NEW_REMARK_SURVEY ->
                NewRemarkTestNotification(extras.getAccountId().orEmpty())

            // The reminder type must match a SupervisorReminderType constant's name exactly.
            // Matching is case-sensitive and, unlike the type lookup, does not uppercase. A
            // missing or unmatched "reminder_type" falls back to NONE, whose reminder shows the
            // neutral text.
            PushNotificationType.SupervisorDashboard.SUPERVISOR_REMINDER -> {
                // The uid gets the usual orEmpty fallback, and the reminder type resolution is
                // described above.
                SupervisorReminderPushNotification(
                    userUid = extras.getUserUid().orEmpty(),
                    reminderType = SupervisorReminderType.values()
                        .find { it.name == extras.getString("reminder_type") } ?: SupervisorReminderType.NONE
                )
            }

            // This uses the same reply fields as the news comment reply. The news item id is
            // replaced by a content id from contentUidOrNull (null becomes an empty string), and
            // the content title is added.
            PushNotificationType.KnowledgeBaseComments.KB_CONTENT_COMMENT_REPLY -> {
                KnowledgeBaseCommentsReplyNotification(
                    userUid = extras.getUserUid().orEmpty(),
                    contentId = extras.contentUidOrNull().orEmpty(),
                    contentTitle = extras.getContentTitle(),
                    rootCommentId = extras.getRootCommentId(),
                    replyCommentId = extras.getReplyCommentId(),
                    replyCommentText = extras.getReplyCommentText(),
                    replyAuthorFirstName = extras.getReplyAuthorFirstName(),
                    replyAuthorLastName = extras.getReplyAuthorLastName(),
                    replyAuthorLogin = extras.getReplyAuthorLogin()
                )
            }

            // This carries the learner's name and login, plus the assignment and enrollment ids
            // the grader needs to locate the attempt.
            PushNotificationType.AssignmentAssessment.HOMEWORK_NEW_ATTEMPT -> {
                NewHomeworkAttemptToGradeNotification(
                    userUid = extras.getUserUid().orEmpty(),
                    learnerFirstName = extras.getLearnerFirstName(),
                    learnerLastName = extras.getLearnerLastName(),
                    learnerLogin = extras.getLearnerLogin(),
                    assignmentName = extras.getAssignmentName(),
                    assignmentId = extras.getAssignmentId(),
                    enrollmentId = extras.getEnrollmentId()
                )
            }

            // Only the uid (null becomes an empty string) and the award id are read.
            PushNotificationType.Awards.NEW_AWARD -> {
                NewAwardNotification(
                    userUid = extras.getUserUid().orEmpty(),
                    awardId = extras.getAwardId()
                )
            }
        }
    }

    /**
     * The type lookup lives here so it can be called without a factory instance.
     */
    companion object {
        /**
         * This is the bundle key whose string value selects the notification type.
         */
        private const val NOTIFICATION_TYPE = "notification_type"
        /**
         * Scans PushNotificationType.values() in order and returns the first value whose name
         * equals the uppercased string. If no value matches, it returns null and create falls back
         * to DEFAULT. If two values shared a name, the one earlier in values() would win.
         */
        fun getTypeOrNull(extras: Bundle): PushNotificationType? {
            return PushNotificationType.values().find {
                // Kotlin's uppercase() is locale-invariant, so "new_points" and "New_Points" both
                // become "NEW_POINTS". When the key is missing, getString gives null and the safe
                // call keeps it null, so no name matches and the result is null.
                it.name == extras.getString(NOTIFICATION_TYPE)?.uppercase()
            }
        }
    }
}
