/*
 * Turns the extras of a push whose type is a Default value into its notification object, with one
 * branch of create per type. Most branches read the shared Bundle extension properties (userId,
 * contentItemId, contentTitle, dueDate and others). They differ only in which of these each
 * notification takes, and in whether an absent due date or chapter number is passed as null or
 * turned into an empty string. The learning path id is read two ways: the private learningPathId
 * property falls back to 0, while the homework branch keeps it nullable. The caller picks the
 * branch by passing the already parsed type.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.factory

import android.os.Bundle
import com.torleno.islearn.feature_push_notifications_api.IDefaultNotificationIntentProvider
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType.Default
import com.torleno.islearn.feature_push_notifications_impl.domain.contentItemId
import com.torleno.islearn.feature_push_notifications_impl.domain.contentTitle
import com.torleno.islearn.feature_push_notifications_impl.domain.contentType
import com.torleno.islearn.feature_push_notifications_impl.domain.contentUidOrNull
import com.torleno.islearn.feature_push_notifications_impl.domain.courseId
import com.torleno.islearn.feature_push_notifications_impl.domain.courseTitle
import com.torleno.islearn.feature_push_notifications_impl.domain.courseUidOrNull
import com.torleno.islearn.feature_push_notifications_impl.domain.dueDate
import com.torleno.islearn.feature_push_notifications_impl.domain.dueDateRestrictedChapterNumber
import com.torleno.islearn.feature_push_notifications_impl.domain.isCourseStillAvailable
import com.torleno.islearn.feature_push_notifications_impl.domain.learningPathTitle
import com.torleno.islearn.feature_push_notifications_impl.domain.learningTrackUidOrNull
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.DefaultNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.catalog.CatalogRequestNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.content.ChapterDueDateReminderNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.content.ChapterRecommendedTimeHasComeNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.content.ChapterUnlockedNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.content.CourseAssignmentDueDateReminderNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.content.CourseDueDatePassedNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.content.CourseInvitationNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.content.CourseMandatoryDueDatePassedNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.content.CourseStatusUpdatedNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.content.LearningPathAssignmentDueDateReminderNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.content.LearningPathInvitationNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.content.LearningPathMandatoryDueDatePassedNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.content.LearningPathPurchasedNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.content.LearningPathRecommendedDueDatePassedNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.content.NewCourseAvailableNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.content.SingleContentPurchasedNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.homework.HomeworkAttemptEvaluatedNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.newEmployees.NewEmployeesFormNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.review.RateCourseNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.userId
import com.torleno.islearn.feature_push_notifications_impl.domain.userUid
import javax.inject.Inject

/**
 * The learning content pushes and the plain ones. A push of no known type shows its default
 * message and opens what [intentProvider] gives.
 */
class DefaultPushNotificationFactory @Inject constructor(
    private val intentProvider: IDefaultNotificationIntentProvider,
) {
    /**
     * The when has no else branch, so it must cover every Default value; a new value fails to
     * compile until it gets a branch here.
     */
    fun create(extras: Bundle, type: Default): PushNotification = with(extras) {
        when (type) {
            // An absent default_message yields an empty string, not null, so the notification
            // always has a message; what it opens comes from the injected intent provider.
            Default.DEFAULT -> DefaultNotification(userId, getString(DEFAULT_MESSAGE).orEmpty(), intentProvider)
            // Course and folder invitations share one notification class, and the due date stays
            // nullable here.
            Default.COURSE_INVITATION, Default.FOLDER_INVITATION ->
                CourseInvitationNotification(userId, contentItemId, contentTitle, dueDate, contentType)
            // This reminder needs a non-null due date, so a missing one becomes an empty string.
            Default.COURSE_ASSIGNMENT_DUE_DATE_REMINDER ->
                CourseAssignmentDueDateReminderNotification(userId, contentItemId, contentTitle, dueDate.orEmpty(), contentType)
            Default.COURSE_MANDATORY_DUE_DATE_PASSED ->
                CourseMandatoryDueDatePassedNotification(userId, contentItemId, contentTitle, contentType, isCourseStillAvailable)
            // The learning path id is parsed inline rather than through learningPathId, so it
            // stays null when missing: " 42 " trims to 42, while "abc" or an absent key gives null
            // instead of 0. The last argument is true only for an accepted attempt.
            Default.HOMEWORK_ATTEMPT_ACCEPTED, Default.HOMEWORK_ATTEMPT_DECLINED -> HomeworkAttemptEvaluatedNotification(
                userId, contentItemId, getString(LEARNING_PATH_ID)?.trim()?.toLongOrNull(), contentTitle,
                type == Default.HOMEWORK_ATTEMPT_ACCEPTED,
            )
            // Carries only the user id; no content is read.
            Default.NEW_COURSES_AVAILABLE -> NewCourseAvailableNotification(userId)
            // Takes the learning path from contentItemId and contentTitle, not from learningPathId
            // and learningPathTitle as the purchase branch below does.
            Default.LEARNING_PATH_INVITATION ->
                LearningPathInvitationNotification(userId, contentItemId, contentTitle, dueDate, dueDateRestrictedChapterNumber)
            // A missing or non-numeric learning_path_id reaches this notification as 0.
            Default.LEARNING_PATH_PURCHASED -> LearningPathPurchasedNotification(
                userId, learningPathId, learningPathTitle, dueDate, dueDateRestrictedChapterNumber,
            )
            // The three chapter branches take the same arguments, and each turns an absent chapter
            // number or due date into an empty string.
            Default.CHAPTER_UNLOCKED -> ChapterUnlockedNotification(
                userId, learningPathId, learningPathTitle, dueDateRestrictedChapterNumber.orEmpty(), dueDate.orEmpty(),
            )
            Default.CHAPTER_RECOMMENDED_TIME_HAS_COME -> ChapterRecommendedTimeHasComeNotification(
                userId, learningPathId, learningPathTitle, dueDateRestrictedChapterNumber.orEmpty(), dueDate.orEmpty(),
            )
            Default.CHAPTER_DUE_DATE_REMINDER -> ChapterDueDateReminderNotification(
                userId, learningPathId, learningPathTitle, dueDateRestrictedChapterNumber.orEmpty(), dueDate.orEmpty(),
            )
            Default.LEARNING_PATH_ASSIGNMENT_DUE_DATE_REMINDER ->
                LearningPathAssignmentDueDateReminderNotification(userId, learningPathId, learningPathTitle, dueDate.orEmpty())
            // Both due-date-passed learning path branches read the generic content id and title.
            Default.LEARNING_PATH_RECOMMENDED_DUE_DATE_PASSED ->
                LearningPathRecommendedDueDatePassedNotification(userId, contentItemId, contentTitle)
            Default.LEARNING_PATH_MANDATORY_DUE_DATE_PASSED ->
                LearningPathMandatoryDueDatePassedNotification(userId, contentItemId, contentTitle)
            // One class serves both outcomes; the flag is true only for CATALOG_REQUEST_ACCEPTED.
            Default.CATALOG_REQUEST_ACCEPTED, Default.CATALOG_REQUEST_DECLINED ->
                CatalogRequestNotification(userId, contentItemId, contentTitle, type == Default.CATALOG_REQUEST_ACCEPTED)
            Default.SINGLE_CONTENT_PURCHASED -> SingleContentPurchasedNotification(userId, contentItemId, contentTitle, dueDate)
            Default.ASK_USER_FOR_COURSE_REVIEW -> RateCourseNotification(userId, contentItemId, contentTitle)
            // Reads the course-specific id and title keys rather than the content ones.
            Default.COURSE_STATUS_UPDATED -> CourseStatusUpdatedNotification(userId, courseId, courseTitle)
            // Identifies the content through the three uid readers instead of a numeric id.
            Default.COURSE_DUE_DATE_PASSED -> CourseDueDatePassedNotification(
                userId, contentTitle, contentUidOrNull(), courseUidOrNull(), learningTrackUidOrNull(),
            )
            // The only branch that passes userUid rather than userId, and it passes nothing else.
            Default.NEW_EMPLOYEE_PROFILE_FORM -> NewEmployeesFormNotification(userUid)
        }
    }

    /**
     * Trims and parses learning_path_id and falls back to 0 when the key is absent, empty or not a
     * whole number: "17" gives 17, "" gives 0.
     */
    private val Bundle.learningPathId: Long
        get() = getString(LEARNING_PATH_ID)?.trim()?.toLongOrNull() ?: 0L

    /**
     * Extra keys read only by this class; the other keys come from the shared Bundle readers.
     */
    private companion object {
        const val DEFAULT_MESSAGE = "default_message"
        const val LEARNING_PATH_ID = "learning_path_id"
    }
}
